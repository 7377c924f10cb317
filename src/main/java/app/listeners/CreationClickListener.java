/*
 * On click, starts a permission request for the activity's permissions list. It passes a
 * CreationPermissionHandler that keeps this listener, and through it the activity.
 */
package app.listeners;

import android.view.View;

import permissions.handler.PermissionRequester;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class CreationClickListener implements View.OnClickListener {
    public final OptionActivity activity;

    public CreationClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The creations screen opens only from CreationPermissionHandler.onPermissionsGranted().
        PermissionRequester.request(this.activity, activity.permissions, null, null, new CreationPermissionHandler(this));
    }
}
