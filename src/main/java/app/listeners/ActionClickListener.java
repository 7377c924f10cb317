/*
 * Forwards any click to the OptionActivity given at construction by calling its openPlayStore
 * method; the clicked view itself is ignored.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class ActionClickListener implements View.OnClickListener {
    public final OptionActivity activity;

    public ActionClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openPlayStore();
    }
}
