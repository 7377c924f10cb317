package app.listeners;

import android.content.Context;
import android.widget.Toast;

import permissions.handler.a_2;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;

import java.util.ArrayList;

public class PermissionResultCallback extends a_2 {

    private final MainActivity activity;

    public PermissionResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // a() saves the image; b() only shows a toast and does not repeat the request.
        MainActivity.saveImage(activity);
    }

    @Override
    public void b(Context context, ArrayList<String> arrayList) {
        Toast.makeText(activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
