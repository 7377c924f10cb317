/*
 * On click, builds an ACTION_VIEW intent for the Play Store page of the packageName at the given
 * index of SkipActivity.adItems and starts it from ExitActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.ExitActivity;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class ExitRateClickListener implements View.OnClickListener {

    private final ExitActivity activity;
    private final int position;

    public ExitRateClickListener(ExitActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A position past the end of adItems, or a missing handler for the intent, lands in the
        // catch. The click then does nothing, with no message to the user.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.adItems.get(position).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);

        } catch (Exception e) {

        }
    }
}
