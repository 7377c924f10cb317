/*
 * Click listener that finishes MyCreationActivity, closing the saved-images screen and returning
 * to the previous entry in the back stack.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.MyCreationActivity;

public class MyCreationCloseListener implements View.OnClickListener {

    private final MyCreationActivity activity;

    public MyCreationCloseListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
