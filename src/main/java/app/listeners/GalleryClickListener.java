package app.listeners;

import android.view.View;

import permissions.handler.PermissionRequester;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class GalleryClickListener implements View.OnClickListener {

    public final OptionActivity activity;

    public GalleryClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the permission request is made here; the image picker opens from
        // GalleryPermissionHandler.onPermissionsGranted().
        PermissionRequester.request(this.activity, this.activity.permissions, null, null, new GalleryPermissionHandler(this));
    }

}
