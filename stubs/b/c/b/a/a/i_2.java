// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * The interstitial. a_5.a(request) loads it: on the main thread it is marked loaded and d() is
 * reported. a_5.c() shows it: the blank ad closes at once, a() is reported and it is no longer
 * loaded.
 */
public class i_2 {

    public final Slot a_5 = new Slot();
    public String adUnitId;
    private b_2 listener;
    private boolean loaded;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return loaded;
    }

    public class Slot {

        public void a(List<String> testDevices) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.d();
                    }
                }
            });
        }

        /**
         * Reports a() even when nothing was loaded; the SDK's interstitial shows nothing then and
         * otherwise waits for the user to close it.
         */
        public void c() {
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
