/*
 * Completes the camera button's permission request. A denial shows a short toast, and a grant
 * launches the system image-capture intent from the owning listener's activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import java.util.ArrayList;

import permissions.handler.PermissionHandler;

public class CameraPermissionHandler extends PermissionHandler {

    public final CameraClickListener owner;

    public CameraPermissionHandler(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionsDenied(Context context,
            ArrayList<String> permissions) {
        // The toast uses the owner's activity rather than the context argument.
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted() {
        // No EXTRA_OUTPUT is added, so the camera app returns its result in the reply intent
        // instead of writing to a file.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture result returns to owner.activity under REQUEST_CAMERA.
        owner.activity.startActivityForResult(cameraIntent, owner.activity.REQUEST_CAMERA);
    }
}
