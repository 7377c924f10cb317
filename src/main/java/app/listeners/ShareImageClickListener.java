/*
 * Shares the image on the current pager page of Grid_SingleView_Activity. It looks up that page
 * index in MyCreationActivity.imagePaths and wraps the file in a FileProvider content URI. It then
 * sends the image, with a text of the activity title plus this app's Play Store link, through a
 * chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;
import com.belvavik.facewrapphotoeditor.activity.MyCreationActivity;

import java.io.File;

public class ShareImageClickListener implements View.OnClickListener {

    private final Grid_SingleView_Activity activity;

    public ShareImageClickListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = activity.pager.getCurrentItem();
        String link ="https://play.google.com/store/apps/details?id="+activity.getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, Grid_SingleView_Activity.getActivityTitle(activity) + " Created By : "+link);
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(MyCreationActivity.imagePaths.get(position)));
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI, which points
        // into this app's storage.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share Image using..."));
    }
}
