/*
 * Click listener holding a Dialog created for SkipActivity. A click on the view dismisses that
 * dialog and does nothing else.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public DismissDialogClickListener(SkipActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
