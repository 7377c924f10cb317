package app.listeners;

import com.belvavik.facewrapphotoeditor.activity.ShareActivityNew;

public class ShareActivityRunnable implements Runnable {

    public final ShareActivityNew activity;

    public ShareActivityRunnable(ShareActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This only forwards to ShareActivityNew.requestBannerAd for the activity given at
        // construction.
        ShareActivityNew.requestBannerAd(activity);
    }
}
