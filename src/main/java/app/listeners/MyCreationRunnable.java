/*
 * Runnable that passes its MyCreationActivity to MyCreationActivity.requestBannerAd, so that call
 * can run as a scheduled task.
 */
package app.listeners;

import com.belvavik.facewrapphotoeditor.activity.MyCreationActivity;

public class MyCreationRunnable implements Runnable {

    private final MyCreationActivity activity;

    public MyCreationRunnable(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyCreationActivity.requestBannerAd(activity);
    }
}
