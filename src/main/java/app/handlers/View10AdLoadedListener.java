package app.handlers;

import android.widget.FrameLayout;

import app.ads.NativeAdHelper;

import b4.f30;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetra.westresult.R;
import com.velnetra.westresult.view10;

public final class View10AdLoadedListener implements f3.c_2.c_3 {
    public final view10 view10;

    public View10AdLoadedListener(view10 view10) {
        this.view10 = view10;
    }

    /**
     * Either the ad is handed to e(), or it is shown in native_ad_view10. Only the first branch
     * loads a replacement.
     */
    @Override
    public final void a(f30 ad) {
        // A Facebook-mediated ad with no c set is destroyed and a new one is loaded
        if (ad.c().a().contains("FacebookMediationAdapter")
                && ad.c == null) {
            ad.e();
            view10.loadNativeAd();
        }else{
            // If this callback occurs after the activity is destroyed, destroy the ad.
            if (view10.isDestroyed() || view10.isFinishing() || view10.isChangingConfigurations()) {
                ad.e();
            }else
            {
                FrameLayout frameLayout = view10.findViewById(R.id.native_ad_view10);
                // Inflated with no parent, so the root's layout params are not applied here.
                NativeAdView adView = (NativeAdView) view10.getLayoutInflater()
                        .inflate(R.layout.new_native_copy_layout, null);

                NativeAdHelper adCard = new NativeAdHelper(view10.getApplicationContext());
                adCard.populate(ad, adView);
                // Clearing first keeps at most one ad card in the frame across reloads.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        }
    }
}
