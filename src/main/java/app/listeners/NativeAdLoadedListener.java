/*
 * On each native-ad callback, replaces the contents of OptionActivity's fl_adplaceholder with a
 * newly inflated ad_unified view, filled through showNativeAd.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.belvavik.facewrapphotoeditor.R;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class NativeAdLoadedListener implements b.c.b.a.a.b.i.a_2 {
    public final OptionActivity activity;

    public NativeAdLoadedListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.b.a.a.b.i nativeAd) {
        // The previous ad gets a() before setNativeAd overwrites the only reference to it held
        // here.
        if (OptionActivity.getNativeAd(activity) != null) {
            OptionActivity.getNativeAd(activity).a();
        }
        OptionActivity.setNativeAd(activity, nativeAd);
        LinearLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        OptionActivity.showNativeAd(activity, nativeAd, adView);
        // Clearing first keeps a single ad view in the container across repeated callbacks.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
