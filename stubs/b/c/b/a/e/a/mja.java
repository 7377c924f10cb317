// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.e.a;

import android.content.Context;

/**
 * The SDK's single instance; a(context, appId, settings) initialises it.
 */
public final class mja {

    private static final mja instance = new mja();

    public String appId;

    public static mja b() {
        return instance;
    }

    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
