/*
 * On click, starts SkipActivity's view intent for the Play Store page of the packageName at the
 * stored index of the static adItems list.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class SkipRateButtonListener implements View.OnClickListener {

    private final SkipActivity activity;
    private final int position;

    public SkipRateButtonListener(SkipActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A stale or out-of-range position, or no app able to open the link, throws. The empty
        // catch turns that into a click with no effect.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.adItems.get(position).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);

        } catch (Exception e) {

        }
    }
}
