/*
 * Subclass of b_2 for MainActivity: when its a() callback runs and selectedMode is 0, it opens
 * ShareActivityNew. Its d() and e() overrides do nothing.
 */
package app.listeners;

import android.content.Intent;

import b.c.b.a.a.b_2;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;
import com.belvavik.facewrapphotoeditor.activity.ShareActivityNew;

public class AdCloseListener extends b_2 {

    private final MainActivity activity;

    public AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Any other selectedMode leaves the user on MainActivity.
        if (activity.selectedMode == 0) {
            activity.startActivity(new Intent(activity, ShareActivityNew.class));
        }
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }
}
