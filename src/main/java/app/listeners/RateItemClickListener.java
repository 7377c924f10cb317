/*
 * Implements AppAdapter's item callback for ExitActivity. A tap opens the Play Store details page
 * for the appPackage of the tapped entry in the activity's adList.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import app.photo.editor.adapters.AppAdapter;

import com.belvavik.facewrapphotoeditor.activity.ExitActivity;

public class RateItemClickListener implements AppAdapter.ItemClickListener {

    private final ExitActivity activity;

    public RateItemClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openPlayStore(int position) {
        // An index past the end of adList, or no handler for the view intent, ends up in the empty
        // catch, so the tap has no effect.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.adList.get(position).appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
