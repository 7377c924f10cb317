/*
 * Shares a store link to this app through ACTION_SEND. The message text is the app_name string
 * followed by the link on a new line.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;
import com.belvavik.facewrapphotoeditor.R;

public class ShareAppClickListener implements View.OnClickListener {

    public final OptionActivity activity;

    public ShareAppClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        String shareSub = activity.getString(R.string.app_name);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/*");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub + "\nDownload at : "
                + link);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No chooser is used and no try surrounds this call, so a device with no ACTION_SEND
        // handler throws ActivityNotFoundException here.
        activity.startActivity(sharingIntent);
    }
}
