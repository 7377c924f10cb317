/*
 * Runs one runtime permission request for PermissionRequester, reports the outcome through the
 * static permissionHandler and then finishes. onCreate reads the permissions to ask for from its
 * intent, then either shows the rationale dialog first or requests them at once.
 * onRequestPermissionsResult rechecks which are still missing and chooses between granted,
 * blocked, a second offer with the rationale, or denied. The handler is a single static field, so
 * it must be set before this activity starts, and a later request replaces the handler of an
 * earlier one.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

import permissions.handler.CancelRequestListener;
import permissions.handler.DenyClickListener;
import permissions.handler.DismissRequestListener;
import permissions.handler.PermissionHandler;
import permissions.handler.RetryClickListener;

/**
 * Requests the permissions that PermissionRequester found missing, reports the outcome to its
 * handler and finishes.
 */
public class PermissionsActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_RATIONALE = "rationale";
    public static final int REQUEST_CODE = 6937;

    /** Set by PermissionRequester just before it starts this activity. */
    public static PermissionHandler permissionHandler;

    public ArrayList<String> allPermissions;
    public String rationale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allPermissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        if (rationale != null) {
            showRationale(new DenyClickListener(this), new CancelRequestListener(this));
        } else {
            // Without a rationale, the missing permissions are requested at once under
            // REQUEST_CODE.
            requestPermissions(toArray(this, deniedPermissions(this)), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The callback's arrays are not used; what the activity holds now is checked again, so the
        // outcome matches the real grant state.
        ArrayList<String> denied = deniedPermissions(this);
        if (denied.isEmpty()) {
            permissionHandler.onPermissionsGranted();
            finish();
            return;
        }
        ArrayList<String> blocked = new ArrayList<>();
        for (String permission : denied) {
            // Right after a request, a denied permission for which the system wants no rationale
            // is treated as refused for good.
            if (!shouldShowRequestPermissionRationale(permission)) {
                blocked.add(permission);
            }
        }
        if (!blocked.isEmpty()) {
            // Blocked ones go to the handler's never-ask-again step, and then every missing one is
            // reported as denied.
            permissionHandler.showNeverAskAgain(this, blocked);
            deny(this);
        } else if (rationale != null) {
            // Offers the request once more; any button but the positive one denies.
            showRationale(new RetryClickListener(this), new DismissRequestListener(this));
        } else {
            deny(this);
        }
    }

    /** The rationale, whose positive button asks again. */
    private void showRationale(DialogInterface.OnClickListener negative, DialogInterface.OnCancelListener cancel) {
        new AlertDialog.Builder(this)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new RetryClickListener(this))
                .setNegativeButton(android.R.string.cancel, negative)
                .setOnCancelListener(cancel)
                .show();
    }

    /** Reports the permissions still missing as denied and closes the activity. */
    public static void deny(PermissionsActivity activity) {
        permissionHandler.onPermissionsDenied(activity, deniedPermissions(activity));
        activity.finish();
    }

    /** The requested permissions that are still not granted. */
    public static ArrayList<String> deniedPermissions(PermissionsActivity activity) {
        ArrayList<String> denied = new ArrayList<>();
        // Keeps the order of the intent's list; an empty list gives an empty result.
        for (String permission : activity.allPermissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static String[] toArray(PermissionsActivity activity, ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }
}
