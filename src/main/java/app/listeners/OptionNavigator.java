/*
 * In its a() callback, first calls a() on the activity's interstitialAd.a_5 with a newly built d_2
 * value, then opens the screen chosen by selectionIndex. d() and e() do nothing.
 */
package app.listeners;

import android.content.Intent;

import b.c.b.a.a.d_2;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;
import com.belvavik.facewrapphotoeditor.activity.MyCreationActivity;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class OptionNavigator extends b.c.b.a.a.b_2 {

    public final OptionActivity activity;

    public OptionNavigator(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // interstitialAd must be non-null here. This call runs even when selectionIndex matches no
        // case.
        activity.interstitialAd.a_5.a(new d_2.a_2().a().a);
        Intent intent;
        switch (activity.selectionIndex) {
            case 0:
                intent = new Intent(activity, MainActivity.class);
                break;
            case 1:
                intent = new Intent(activity, MyCreationActivity.class);
                break;
            // Any other index, for example 2, starts nothing.
            default:
                return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
