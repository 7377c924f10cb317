// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a;

/**
 * Video options of native ads.
 */
public class o {

    public o(a_2 builder, Object unused) {
    }

    /** The video options builder. */
    public static class a_2 {
    }
}
