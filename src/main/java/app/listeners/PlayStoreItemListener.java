/*
 * Opens the store page of an app listed on OptionActivity, looking up its package by position in
 * the activity's serviceList.
 */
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

    public void openPlayStore(int pos) {
        try {
            // An out-of-range pos, or no app able to view the link, ends in the empty catch, so
            // the click does nothing.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.serviceList.get(pos).appPackage);

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (Exception ignored){}
    }
}
