// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a.b;

import b.c.b.a.a.o;

/**
 * Native ad options.
 */
public class c_2 {

    public final o videoOptions;

    c_2(o videoOptions) {
        this.videoOptions = videoOptions;
    }

    /** The native ad options builder. */
    public static class a_2 {
        private o videoOptions;

        public a_2 a(o videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public c_2 a() {
            return new c_2(videoOptions);
        }
    }
}
