/*
 * Click listener holding a Dialog created for MainActivity. A click on the view dismisses that
 * dialog and has no other effect.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;

public class DismissMainDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public DismissMainDialogClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
