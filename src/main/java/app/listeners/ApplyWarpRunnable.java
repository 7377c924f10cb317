/*
 * Runnable that loads sourceBitmap into both warpView and imageView of MainActivity, then
 * invalidates warpView so it redraws with the new bitmap.
 */
package app.listeners;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;

public class ApplyWarpRunnable implements Runnable {

    private final MainActivity activity;

    public ApplyWarpRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.warpView.setWarpBitmap(activity.sourceBitmap);
        activity.imageView.setImageBitmap(activity.sourceBitmap);
        activity.warpView.invalidate();
    }
}
