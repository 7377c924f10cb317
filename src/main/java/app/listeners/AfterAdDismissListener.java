/*
 * When a dialog on MainActivity is dismissed, this resets selectedMode to 0. It then calls into
 * interstitialAd if that exists and its a() returns true; otherwise it opens ShareActivityNew
 * directly.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import b.c.b.a.a.i_2;

import com.belvavik.facewrapphotoeditor.activity.MainActivity;
import com.belvavik.facewrapphotoeditor.activity.ShareActivityNew;

public class AfterAdDismissListener implements DialogInterface.OnDismissListener {

    private final MainActivity activity;

    public AfterAdDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // selectedMode must be 0 before the ad branch runs, because AdCloseListener only opens
        // ShareActivityNew for mode 0.
        activity.selectedMode = 0;
        i_2 interstitialAd = activity.interstitialAd;
        if (interstitialAd != null && interstitialAd.a()) {
            activity.interstitialAd.a_5.c();
        } else {
            activity.startActivity(new Intent(activity, ShareActivityNew.class));
        }
    }
}
