/*
 * Touch listener for MainActivity's compareButton. Pressing shows the plain imageView in place of
 * warpView, and releasing swaps them back. Each phase also switches the button between the
 * colorBack color and the compare_button drawable.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.belvavik.facewrapphotoeditor.R;
import com.belvavik.facewrapphotoeditor.activity.MainActivity;

public class CompareTouchListener implements View.OnTouchListener {

    private final MainActivity activity;

    public CompareTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    // Shows the unwarped image while the compare button is held down
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.imageView.setVisibility(View.VISIBLE);
                activity.warpView.setVisibility(View.GONE);
                activity.compareButton.setBackgroundColor(activity.getResources().getColor(R.color.colorBack));
                return true;
            // imageView becomes INVISIBLE rather than GONE, so it keeps its layout space while
            // warpView is shown.
            case MotionEvent.ACTION_UP:
                activity.warpView.setVisibility(View.VISIBLE);
                activity.imageView.setVisibility(View.INVISIBLE);
                activity.compareButton.setBackground(activity.getResources().getDrawable(R.drawable.compare_button));
                return true;
        }
        // Other actions, such as ACTION_MOVE, change nothing. Returning true still consumes them,
        // so this view goes on receiving the rest of the gesture.
        return true;
    }
}
