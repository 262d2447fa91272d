package app.handlers;

import android.widget.FrameLayout;

import b4.f30;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetra.westresult.R;
import com.velnetra.westresult.result10;

import app.ads.NativeAdHelper;

/**
 * Shows a loaded native ad for result10 in the native_ad_result10 frame through NativeAdHelper. If
 * the activity is destroyed, finishing or changing configuration, the ad is released with e() and
 * never displayed.
 */
public final class Result10NativeLoader implements f3.c_2.c_3 {
    public final result10 activity;

    public Result10NativeLoader(result10 result) {
        this.activity = result;
    }

    @Override
    public final void a(f30 nativeAd) {
        // An ad whose c().a() text contains FacebookMediationAdapter while its c field is null is
        // dropped with e(), and result10's loadNativeAd fetches another.
        if (nativeAd.c().a().contains("FacebookMediationAdapter") && nativeAd.c == null) {
            nativeAd.e();
            this.activity.loadNativeAd();
            return;
        }
        if (this.activity.isDestroyed() || this.activity.isFinishing() || this.activity.isChangingConfigurations()) {
            nativeAd.e();
            return;
        }

        FrameLayout frameLayout = this.activity.findViewById(R.id.native_ad_result10);
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(
                R.layout.new_native_copy_layout, null);

        NativeAdHelper nativeAdHelper = new NativeAdHelper(this.activity.getApplicationContext());
        nativeAdHelper.populate(nativeAd, adView);

        // Clearing first keeps only one ad view in the frame when a new ad arrives.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
