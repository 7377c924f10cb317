package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class CameraClickListener implements View.OnClickListener {
    public final OptionActivity activity;

    public CameraClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens here beyond the permission request; the camera opens only from
        // CameraPermissionHandler.a().
        b.e.a.a.b_2.a(this.activity, this.activity.permissions, null, null, new CameraPermissionHandler(this));
    }
}
