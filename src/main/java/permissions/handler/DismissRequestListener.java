package permissions.handler;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

/**
 * Registered as a cancel listener and behaves exactly like CancelRequestListener, calling
 * PermissionsActivity.deny.
 */
public class DismissRequestListener implements DialogInterface.OnCancelListener {

    public final PermissionsActivity activity;

    public DismissRequestListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionsActivity.deny(activity);
    }
}
