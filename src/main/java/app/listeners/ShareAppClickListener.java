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
        // The link is built from the running app's package name, so it follows any package rename.
        String link = new StringBuilder(
                String.valueOf("https://play.google.com/store/apps/details?id=")).append(
                activity.getPackageName()).toString();
        String shareSub = activity.getString(R.string.app_name);
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("text/*");
        // The shared text is the app name, a newline, then the store link.
        sharingIntent.putExtra("android.intent.extra.TEXT", shareSub + "\nDownload at : "
                + link);
        sharingIntent.addFlags(268435456);
        activity.startActivity(sharingIntent);
    }
}
