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
        // neutral, goes to PermissionsActivity.b instead.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String[] requestablePermissions = PermissionsActivity.a(activity, PermissionsActivity.a(activity));
            activity.requestPermissions(requestablePermissions, 6937);
        } else {
            PermissionsActivity.b(activity);
        }
    }
}
