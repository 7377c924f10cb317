/*
 * Finishes the creations permission request. A denial shows a toast; a grant either hands off to
 * the activity's interstitialAd or opens MyCreationActivity directly.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvavik.facewrapphotoeditor.activity.MyCreationActivity;

import java.util.ArrayList;

import permissions.handler.PermissionHandler;

public class CreationPermissionHandler extends PermissionHandler {

    public final CreationClickListener owner;
    public CreationPermissionHandler(CreationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionsDenied(Context context,
            ArrayList<String> permissions) {
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted() {
        // This is set before the branch so that OptionNavigator.a(), which switches on
        // selectionIndex, opens MyCreationActivity under case 1 when the interstitialAd path is
        // taken.
        owner.activity.selectionIndex = 1;
        if ((owner.activity.interstitialAd != null) && owner.activity.interstitialAd.a()) {
            owner.activity.interstitialAd.a_5.c();
        } else {
            Intent intent = new Intent(this.owner.activity, MyCreationActivity.class);
            this.owner.activity.startActivity(intent);
        }
    }
}
