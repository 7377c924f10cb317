/*
 * Opens the store page for an entry of SkipActivity's static serviceItems list. It reaches the
 * activity through the AppListHandler that created this listener.
 */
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
        // A bad pos, or no app able to view the link, is caught and ignored, so the click does
        // nothing.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.serviceItems.get(pos).appPackage);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            handler.activity.startActivity(goToMarket);
        } catch (Exception ignored){}
    }
}
