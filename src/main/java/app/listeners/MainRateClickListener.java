/*
 * On click, builds a Play Store view intent from the packageName of the adItems entry at the
 * stored index and starts it from MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class MainRateClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final int position;

    public MainRateClickListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any exception, such as IndexOutOfBoundsException or ActivityNotFoundException, is caught
        // and dropped, so a failing click does nothing visible.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.adItems.get(position).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
