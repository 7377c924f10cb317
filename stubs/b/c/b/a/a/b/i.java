// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a.b;

import b.c.b.a.a.n;

/**
 * A native ad: a() destroys it; the others give its assets.
 */
public abstract class i {

    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    /** Video controller. */
    public abstract n i();

    /** Told of each native ad that loads. */
    public interface a_2 {
        void a(i nativeAd);
    }
}
