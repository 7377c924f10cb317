package app.listeners;

import android.content.Intent;
import android.net.Uri;

import app.photo.editor.adapters.AppAdapter;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class SkipItemListener implements AppAdapter.ItemClickListener {
    public final AppListHandler handler;

    public SkipItemListener(AppListHandler handler) {
        this.handler = handler;
    }

    public void openPlayStore(int pos) {
        try {
            // pos indexes the shared static SkipActivity.serviceItems that AppListParser fills;
            // any failure is ignored.
            Uri uri = Uri.parse(new StringBuilder(String.valueOf("https://play.google.com/store/apps/details?id="))
                                .append(SkipActivity.serviceItems.get(pos).appPackage).toString());
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            handler.activity.startActivity(goToMarket);
        } catch (Exception ignored){}
    }
}
