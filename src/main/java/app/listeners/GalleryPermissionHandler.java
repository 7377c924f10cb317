/*
 * Completes the gallery button's permission request. A denial shows a short toast, and a grant
 * opens a chooser of apps that can return an image.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvavik.facewrapphotoeditor.R;

import java.util.ArrayList;

import permissions.handler.PermissionHandler;

public class GalleryPermissionHandler extends PermissionHandler {
    public final GalleryClickListener owner;

    public GalleryPermissionHandler(GalleryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionsDenied(Context context,
            ArrayList<String> permissions) {
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser title comes from select_picture, and the result returns under SELECT_FILE.
        this.owner.activity.startActivityForResult(Intent.createChooser(intent, this.owner.activity.getString(R.string.select_picture)), this.owner.activity.SELECT_FILE);
    }
}
