// Stand-in for Google's Mobile Ads SDK, which no registry here serves: a banner that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The SDK's AdView reads adSize and adUnitId from these XML attributes; this stub hands them
     * only to View, so they are ignored.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request and loads nothing: this stand-in serves no ads. */
    public void loadAd(AdRequest request) {
    }
}
