/*
 * Opens the Play Store details page for the app at a fixed position in SkipActivity.adItems, using
 * an ACTION_VIEW intent started from ExitActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.ExitActivity;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class ExitRateButtonListener implements View.OnClickListener {

    private final ExitActivity activity;
    private final int position;

    public ExitRateButtonListener(ExitActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // An out-of-range position, or no app able to handle the view intent, throws here. The
        // empty catch drops the exception, so the click has no effect.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.adItems.get(position).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
