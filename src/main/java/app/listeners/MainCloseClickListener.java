/*
 * Click listener that finishes MainActivity, closing the editor screen and returning to the
 * previous entry in the back stack.
 */
package app.listeners;

import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;

public class MainCloseClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
