/*
 * On click, closes the SkipActivity it was built with, which returns to the screen below it in the
 * back stack.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class SkipFinishClickListener implements View.OnClickListener {
    public final SkipActivity activity;

    public SkipFinishClickListener(SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
