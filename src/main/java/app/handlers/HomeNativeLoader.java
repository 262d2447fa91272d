/*
 * Receives a loaded native ad for the home activity and shows it in the home_native_ads_adm frame,
 * using NativeAdHelper to fill an inflated NativeAdView. The ad is released with e() and not shown
 * if the activity is destroyed, finishing or changing configuration.
 */
package app.handlers;

import android.widget.FrameLayout;

import b4.f30;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetra.westresult.R;
import com.velnetra.westresult.home;

import app.ads.NativeAdHelper;

public final class HomeNativeLoader implements f3.c_2.c_3 {
    public final home activity;

    public HomeNativeLoader(home home) {
        this.activity = home;
    }

    @Override
    public final void a(f30 nativeAd) {
        // When the text from c().a() contains FacebookMediationAdapter and the c field is null,
        // the ad is released and a new request goes out through the activity's nativeAdLoader
        // instead.
        if (nativeAd.c().a().contains("FacebookMediationAdapter") && nativeAd.c == null) {
            nativeAd.e();
            r2.d_2 adLoader = this.activity.nativeAdLoader;
            r2.e_2.a_2 adRequestBuilder = new r2.e_2.a_2();
            adLoader.a(new r2.e_2(adRequestBuilder));
            return;
        }
        if (this.activity.isDestroyed() || this.activity.isFinishing() || this.activity.isChangingConfigurations()) {
            nativeAd.e();
            return;
        }

        FrameLayout frameLayout = this.activity.findViewById(R.id.home_native_ads_adm);
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(
                R.layout.new_native_copy_layout, null);

        NativeAdHelper nativeAdHelper = new NativeAdHelper(this.activity.getApplicationContext());
        nativeAdHelper.populate(nativeAd, adView);

        // The frame is cleared first, so a later ad replaces the earlier one and the frame holds
        // only one ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
