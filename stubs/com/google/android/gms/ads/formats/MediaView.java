// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The media slot of a native ad view; a blank ad shows nothing in it.
 */
public class MediaView extends View {

    /**
     * This view draws nothing, unlike the SDK's MediaView, which shows the ad's main image or
     * video.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
