/*
 * Click listener that dismisses a given dialog, opens OptionActivity and finishes ExitActivity, so
 * back from the options screen does not return to it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.ExitActivity;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class OptionsNavigateClickListener implements View.OnClickListener {

    private final ExitActivity activity;
    private final Dialog dialog;

    public OptionsNavigateClickListener(ExitActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity finishes, because finishing an activity
        // while its dialog is still showing leaks the dialog window.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, OptionActivity.class));
        activity.finish();
    }
}
