/*
 * Opens the Play Store details page for the app at a fixed position in SkipActivity.adItems, using
 * an ACTION_VIEW intent started from MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class MainRateButtonListener implements View.OnClickListener {

    private final MainActivity activity;
    private final int position;

    public MainRateButtonListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Both a bad index into adItems and a missing activity for the intent throw inside this
        // try. The empty catch leaves the click without effect.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.adItems.get(position).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
