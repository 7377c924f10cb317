// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.e.a;

import b.c.b.a.a.b.i;

/**
 * Wraps a native ad listener for the loader builder.
 */
public class Vb {

    public final i.a_2 a;

    public Vb(i.a_2 listener) {
        this.a = listener;
    }
}
