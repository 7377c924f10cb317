package app.listeners;

import android.content.Context;
import android.widget.Toast;

import permissions.handler.PermissionHandler;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;

import java.util.ArrayList;

public class PermissionResultCallback extends PermissionHandler {

    private final MainActivity activity;

    public PermissionResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted() {
        // Granted saves the image; denied only shows a toast and does not repeat the request.
        MainActivity.saveImage(activity);
    }

    @Override
    public void onPermissionsDenied(Context context, ArrayList<String> arrayList) {
        Toast.makeText(activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
