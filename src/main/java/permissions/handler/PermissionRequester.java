/*
 * Checks which of the given permissions are missing, and only when some are does it hand them,
 * with the rationale and handler, to PermissionsActivity. When none are missing, the handler is
 * called at once and no activity starts.
 */
package permissions.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.util.ArrayList;

/**
 * Asks for runtime permissions on behalf of a PermissionHandler.
 */
public class PermissionRequester {

    public static boolean loggingEnabled = true;

    public static void log(String message) {
        Log.d("Permissions", message);
    }

    /**
     * Calls handler.onPermissionsGranted() at once when every permission is held; otherwise
     * PermissionsActivity asks for the missing ones, showing rationale first when it is given,
     * and reports to handler. options are the start options of that activity, or null.
     */
    public static void request(Context context, String[] permissions, String rationale,
            Bundle options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onPermissionsGranted();
            return;
        }
        // The handler goes into a static field before the start, since the intent carries only the
        // permission list and the rationale.
        PermissionsActivity.permissionHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putStringArrayListExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing);
        // A null rationale arrives as null, so the activity skips the dialog and requests at once.
        intent.putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale);
        context.startActivity(intent, options);
    }
}
