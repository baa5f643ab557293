/*
 * Stand-in for the Google Mobile Ads SDK's AdView, a banner; all of it is in BaseAdView. See
 * MobileAds for the stand-in SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
