package permissions.handler;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

/**
 * Cancelling the dialog ends the same way as a DenyClickListener click, through
 * PermissionsActivity.deny.
 */
public class CancelRequestListener implements DialogInterface.OnCancelListener {

    public final PermissionsActivity activity;

    public CancelRequestListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionsActivity.deny(activity);
    }
}
