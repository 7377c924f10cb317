// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.e.a;

import android.graphics.drawable.Drawable;

import b.c.b.a.a.b.i;
import b.c.b.a.a.n;

/**
 * The blank native ad: every asset is null, there is no icon (c) and no video.
 */
public class Kb extends i {

    public Image c;
    private final n videoController = new n();

    /** An image asset. */
    public static class Image {
        public Drawable b_4;
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public n i() {
        return videoController;
    }
}
