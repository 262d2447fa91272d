// Stand-in for the Google Mobile Ads SDK's NativeAdView: a FrameLayout that lays out a native ad's
// assets and holds the ad (b4.f30) handed to it with setNativeAd(...).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private b4.f30 nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only keeps the ad; the SDK's view also registers it to track impressions and clicks.
     */
    public void setNativeAd(b4.f30 ad) {
        this.nativeAd = ad;
    }
}
