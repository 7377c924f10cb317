// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.e.a;

/**
 * The mediation adapter creator; the stand-in mediates nothing.
 */
public class Ke {
}
