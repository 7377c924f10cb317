// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.c.b.a.e.a.Kb;
import b.c.b.a.e.a.nia;

/**
 * The native ad loader. A load hands the builder's native ad listener a blank native ad and then
 * reports d() to its ad listener, on the main thread.
 */
public class c_2 {

    public final nia builder;

    public c_2(Context context, nia builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request and always succeeds; the SDK's loader fetches an ad and may report a
     * failure instead.
     */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.nativeAdListener != null) {
                    builder.nativeAdListener.a.a(new Kb());
                }
                if (builder.adListener != null) {
                    builder.adListener.a.d();
                }
            }
        });
    }
}
