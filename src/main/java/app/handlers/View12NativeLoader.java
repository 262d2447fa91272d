/*
 * Places a loaded native ad into view12's native_ad_view12 frame, filling an inflated NativeAdView
 * through NativeAdHelper. An ad that arrives while view12 is destroyed, finishing or changing
 * configuration is released with e() instead.
 */
package app.handlers;

import android.widget.FrameLayout;

import b4.f30;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetra.westresult.R;
import com.velnetra.westresult.view12;

import app.ads.NativeAdHelper;

public final class View12NativeLoader implements f3.c_2.c_3 {
    public final view12 view;

    public View12NativeLoader(view12 view12) {
        this.view = view12;
    }

    @Override
    public final void a(f30 nativeAd) {
        // When c().a() yields text containing FacebookMediationAdapter and the c field is null,
        // the ad is released and view12's loadNativeAd requests a new one.
        if (nativeAd.c().a().contains("FacebookMediationAdapter") && nativeAd.c == null) {
            nativeAd.e();
            this.view.loadNativeAd();
            return;
        }
        if (this.view.isDestroyed() || this.view.isFinishing() || this.view.isChangingConfigurations()) {
            nativeAd.e();
            return;
        }

        FrameLayout frameLayout = this.view.findViewById(R.id.native_ad_view12);
        NativeAdView adView = (NativeAdView) this.view.getLayoutInflater().inflate(
                R.layout.new_native_copy_layout, null);

        NativeAdHelper nativeAdHelper = new NativeAdHelper(this.view.getApplicationContext());
        nativeAdHelper.populate(nativeAd, adView);

        // Removing old views first leaves exactly one ad view in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
