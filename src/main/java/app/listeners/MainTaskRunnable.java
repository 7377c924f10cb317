/*
 * Runnable that passes its MainActivity to MainActivity.loadBannerAd, so the banner load can be
 * scheduled as a task.
 */
package app.listeners;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;

public class MainTaskRunnable implements Runnable {

    private final MainActivity activity;

    public MainTaskRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.loadBannerAd(activity);
    }
}
