// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package com.google.android.gms.internal.ads;

import b.c.b.a.a.b.c_2;

/**
 * Native ad options as the loader builder takes them.
 */
public class zzadj {

    public final c_2 options;

    public zzadj(c_2 options) {
        this.options = options;
    }
}
