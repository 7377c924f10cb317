/*
 * Dialog button listener that only dismisses the dialog delivering the click, whichever button was
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.facewrapphotoeditor.activity.Grid_SingleView_Activity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(Grid_SingleView_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
