/*
 * Moves from SkipActivity to OptionActivity and then finishes SkipActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

public class SkipToOptionClickListener implements View.OnClickListener {
    public final SkipActivity activity;

    public SkipToOptionClickListener(SkipActivity skip){
        activity = skip;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OptionActivity.class);
        // If an OptionActivity is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
