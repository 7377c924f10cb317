// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.e.a;

import b.c.b.a.a.b_2;

/**
 * Wraps an ad listener for the loader builder.
 */
public class Lha {

    public final b_2 a;

    public Lha(b_2 listener) {
        this.a = listener;
    }
}
