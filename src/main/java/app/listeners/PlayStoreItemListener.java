package app.listeners;

import android.content.Intent;
import android.net.Uri;

import app.photo.editor.adapters.AppAdapter;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class PlayStoreItemListener implements AppAdapter.ItemClickListener {
    public final OptionActivity activity;

    public PlayStoreItemListener(OptionActivity activity) {
        this.activity = activity;
    }

    /**
     * Any failure is ignored, including a pos outside serviceList or no app that can open the
     * link.
     */
    public void openPlayStore(int pos) {
        try {
            Uri uri = Uri.parse(new StringBuilder(String.valueOf("https://play.google.com/store/apps/details?id="))
                            .append(activity.serviceList.get(pos).appPackage).toString());

            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            activity.startActivity(goToMarket);
        } catch (Exception ignored){}
    }
}
