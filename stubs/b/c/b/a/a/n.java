// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a;

/**
 * The video controller of a native ad. A blank ad has no video.
 */
public class n {

    public a_2 callbacks;

    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** The video callbacks. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
