/*
 * Opens the Play Store details page of the adItems entry at a fixed index, launching the
 * ACTION_VIEW intent from SkipActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class SkipRateClickListener implements View.OnClickListener {

    private final SkipActivity activity;
    private final int position;

    public SkipRateClickListener(SkipActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Exceptions from the list lookup or from startActivity are caught and discarded, so a
        // failed attempt leaves the screen unchanged.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.adItems.get(position).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
