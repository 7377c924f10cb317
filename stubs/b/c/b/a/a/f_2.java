// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * The banner: an empty view whose load reports d() on the main thread, after the caller has set
 * its listener.
 */
public class f_2 extends FrameLayout {

    public String adUnitId;
    public e_2 adSize;
    private b_2 listener;

    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and never fails or fills the view; the SDK's banner fetches an ad and
     * may fail.
     */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }
}
