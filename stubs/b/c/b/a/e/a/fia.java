// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.e.a;

import android.content.Context;

/**
 * Makes native ad loader builders: fia.a.c.a(context, adUnitId, adapterCreator).
 */
public final class fia {

    public static final fia a = new fia();

    public final Builders c = new Builders();

    public static final class Builders {
        public nia a(Context context, String adUnitId, Ke adapterCreator) {
            return new nia(adUnitId);
        }
    }
}
