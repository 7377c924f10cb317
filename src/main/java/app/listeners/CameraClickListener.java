package app.listeners;

import android.view.View;

import permissions.handler.PermissionRequester;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class CameraClickListener implements View.OnClickListener {
    public final OptionActivity activity;

    public CameraClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens here beyond the permission request; the camera opens only from
        // CameraPermissionHandler.onPermissionsGranted().
        PermissionRequester.request(this.activity, this.activity.permissions, null, null, new CameraPermissionHandler(this));
    }
}
