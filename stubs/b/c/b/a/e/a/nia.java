// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadj;

/**
 * The native ad loader builder: it keeps the listeners and options; Pa() builds, handing itself
 * to the loader.
 */
public class nia {

    public final String adUnitId;
    public Vb nativeAdListener;
    public zzadj options;
    public Lha adListener;

    nia(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(Vb listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void a(zzadj options) throws RemoteException {
        this.options = options;
    }

    public void a(Lha listener) throws RemoteException {
        this.adListener = listener;
    }

    public nia Pa() throws RemoteException {
        return this;
    }
}
