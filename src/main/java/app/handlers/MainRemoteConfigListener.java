/*
 * Runs when a remote config task completes. When task.o() returns true, it copies five boolean
 * keys from the activity's remoteConfig into static AppSettings fields. If
 * home_interstitial_ad_enable is among them and true, it also starts an ad request whose result
 * goes to a MainInterstitialLoader.
 */
package app.handlers;

import com.velnetra.westresult.MainActivity;
import com.velnetra.westresult.R;

import app.settings.AppSettings;

public final class MainRemoteConfigListener implements p4.c_2<Boolean> {
    public final MainActivity activity;

    public MainRemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(p4.g_2<Boolean> task) {
        // If task.o() returns false, nothing is copied and no ad is requested, so the AppSettings
        // fields keep whatever values they had before.
        if (task.o()) {
            AppSettings.shareEnabled = this.activity.remoteConfig.a("share_enable");
            AppSettings.stopShareFirstTimeDismissed = this.activity.remoteConfig.a("stop_share_first_time_dismissed");
            AppSettings.homeInterstitialAdEnabled = this.activity.remoteConfig.a("home_interstitial_ad_enable");
            AppSettings.notificationDialogEnabled = this.activity.remoteConfig.a("notification_dialog_enable");
            AppSettings.backScreenInterstitialAdEnabled = this.activity.remoteConfig.a("back_screen_interstitial_ad_view_screen_enable");
            if (AppSettings.homeInterstitialAdEnabled) {
                // sử dụng AdMob Interstitial (home_interstitial_ad) cho MainActivity
                String admobUnitId = this.activity.getString(R.string.adm_home_interstitial_ads);
                r2.e_2.a_2 adRequestBuilder = new r2.e_2.a_2();
                // b3.a_2.b receives the activity, the unit id read from adm_home_interstitial_ads,
                // a request built from an unmodified builder, and a new MainInterstitialLoader for
                // the outcome.
                b3.a_2.b(
                        this.activity,
                        admobUnitId,
                        new r2.e_2(adRequestBuilder),
                        new MainInterstitialLoader(this.activity)
                );
            }
        }
    }
}
