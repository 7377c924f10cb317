// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a;

import android.content.Context;

/**
 * A banner size, as wide as asked.
 */
public class e_2 {

    public final int widthDp;

    e_2(int widthDp) {
        this.widthDp = widthDp;
    }

    /**
     * Ignores the context and keeps only the width; the SDK's adaptive size also works out a
     * height for the device.
     */
    public static e_2 a(Context context, int widthDp) {
        return new e_2(widthDp);
    }
}
