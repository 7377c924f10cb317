/*
 * Runnable that moves from SplashActivity to SkipActivity and finishes the splash, so back from
 * SkipActivity does not show the splash again.
 */
package app.listeners;

import android.content.Intent;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;
import com.belvavik.facewrapphotoeditor.activity.SplashActivity;

public class SplashToSkipRunnable implements Runnable {

    private final SplashActivity activity;

    public SplashToSkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, SkipActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
