package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

public class CameraPermissionHandler extends b.e.a.a.a_2 {

    public final CameraClickListener owner;

    public CameraPermissionHandler(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void b(Context context,
            ArrayList<String> permissions) {
        // Only a toast is shown here; the camera is not opened.
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a() {
        Intent icamera2 = new Intent("android.media.action.IMAGE_CAPTURE");
        // The capture result returns to owner.activity under request code 9062.
        owner.activity.startActivityForResult(icamera2, 9062);
    }
}
