package permissions.handler;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public RetryClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button requests the permissions again. Any other button, negative or
        // neutral, goes to PermissionsActivity.deny instead.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String[] requestablePermissions = PermissionsActivity.toArray(activity, PermissionsActivity.deniedPermissions(activity));
            activity.requestPermissions(requestablePermissions, PermissionsActivity.REQUEST_CODE);
        } else {
            PermissionsActivity.deny(activity);
        }
    }
}
