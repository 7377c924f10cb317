/*
 * Shows or hides two MainActivity views from b_2 callbacks. a(int) hides both dAdPlacement and
 * dLoading, while d() shows dAdPlacement and hides dLoading.
 */
package app.listeners;

import android.view.View;

import b.c.b.a.a.b_2;

import com.belvavik.facewrapphotoeditor.R;
import com.belvavik.facewrapphotoeditor.activity.MainActivity;

public class AdVisibilityListener extends b_2 {

    private final MainActivity activity;

    public AdVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // findViewById returns null when the id is not in the current layout. The catch stops the
        // resulting exception from escaping the callback.
        try {
            activity.findViewById(R.id.dAdPlacement).setVisibility(View.GONE);
            activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void d() {
        try {
            activity.findViewById(R.id.dAdPlacement).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
