/*
 * Handles a loaded native ad of type f30, delivered to callback a, for the result12 screen. When
 * c().a() contains FacebookMediationAdapter and the field c is null, the ad's e() is called and
 * the screen starts another load. Otherwise e() is called if the screen is destroyed, finishing or
 * changing configuration. If none of these apply, the ad is bound into a new NativeAdView and
 * shown in the native_ad_result12 frame.
 */
package app.handlers;

import android.widget.FrameLayout;

import app.ads.NativeAdHelper;

import b4.f30;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetra.westresult.R;
import com.velnetra.westresult.result12;

public final class Result12AdLoadedListener implements f3.c_2.c_3 {
    public final result12 result12;

    public Result12AdLoadedListener(result12 result12) {
        this.result12 = result12;
    }

    @Override
    public final void a(f30 ad) {
        // A Facebook-mediated ad with no c set is destroyed and a new one is loaded
        if (ad.c().a().contains("FacebookMediationAdapter")
                && ad.c == null) {
            ad.e();
            // Each such ad starts a new load, so this callback can run again for the replacement
            // ad.
            result12.loadNativeAd();
        }else{
            // If this callback occurs after the activity is destroyed, destroy the ad.
            if (result12.isDestroyed() || result12.isFinishing() || result12.isChangingConfigurations()) {
                ad.e();
            }else
            {
                FrameLayout frameLayout = result12.findViewById(R.id.native_ad_result12);
                NativeAdView adView = (NativeAdView) result12.getLayoutInflater()
                        .inflate(R.layout.new_native_copy_layout, null);

                NativeAdHelper adCard = new NativeAdHelper(result12.getApplicationContext());
                adCard.populate(ad, adView);
                // Clearing the frame first means it holds only the newest ad.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        }
    }
}
