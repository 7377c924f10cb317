/*
 * Click listener that finishes ExitActivity, closing that screen and returning to the previous
 * entry in the back stack.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.ExitActivity;

public class ExitCloseClickListener implements View.OnClickListener {

    private final ExitActivity activity;

    public ExitCloseClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
