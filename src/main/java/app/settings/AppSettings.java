/*
 * Global and per-instance Boolean flags with no logic of their own: other classes read and write
 * the static fields directly, and the ad callbacks toggle adShowing or fullScreenAdShowing around
 * each full-screen ad.
 */
package app.settings;

/**
 * Flags shared by the screens. Static fields hold app-wide state (remote config values and ad
 * toggles); instance fields hold one screen's own ad and permission state.
 */
public class AppSettings {
    // Remote config values, copied by MainRemoteConfigListener, and the splash flag set by App.
    public static Boolean showInterstitial = Boolean.FALSE;
    /**
     * All of these start FALSE, so each feature stays off until a remote config value turns it on.
     */
    public static Boolean shareEnabled = Boolean.FALSE;
    public static Boolean stopShareFirstTimeDismissed = Boolean.FALSE;
    public static Boolean homeInterstitialAdEnabled = Boolean.FALSE;
    public static Boolean notificationDialogEnabled = Boolean.FALSE;
    public static Boolean backScreenInterstitialAdEnabled = Boolean.FALSE;

    /**
     * Whether sharing is done: loaded by App from preferences "shared"/"share_complete" and set by
     * the share listeners.
     */
    public static Boolean shareUnlocked = Boolean.FALSE;
    public static Boolean firstTimeUser = Boolean.FALSE;
    public static Boolean adsDisabled = Boolean.FALSE;
    public static Boolean loadingDialogDisabled = Boolean.FALSE;

    // A full-screen ad is on screen; every ad callback sets these.
    public static Boolean adShowing = Boolean.FALSE;
    /**
     * AppOpenManager skips its ad while either this or adShowing is true; the View12 and Result
     * callbacks set this one, while the View10 callbacks set adShowing.
     */
    public static Boolean fullScreenAdShowing = Boolean.FALSE;

    public static Boolean progressVisible = Boolean.FALSE;
    public static Boolean notificationRequested = Boolean.FALSE;
    public static Boolean notificationPromptShown = Boolean.FALSE;
    public static Boolean exitAdShown = Boolean.FALSE;
    public static Boolean resultAdHandled = Boolean.FALSE;
    public static Boolean resultAdShown = Boolean.FALSE;
    public static Boolean pdfAdShown = Boolean.FALSE;
    public static Boolean interstitialShown = Boolean.FALSE;
    public static Boolean adOnBack = Boolean.FALSE;
    /**
     * Null until a screen arms it; a null value skips the back ad.
     */
    public static Boolean backAdShown = null;

    public Boolean ready = Boolean.FALSE;
    public Boolean active = Boolean.FALSE;
    public Boolean adBusy = Boolean.FALSE;
    public Boolean adPending = Boolean.FALSE;
    public Boolean adShown = Boolean.FALSE;
    public Boolean interstitialFlag = Boolean.FALSE;
    public Boolean browserAdShown = Boolean.FALSE;
    public Boolean screenshotAdShown = Boolean.FALSE;
    /**
     * The only flag that starts TRUE, so permission counts as granted until a screen clears it.
     */
    public Boolean storagePermissionGranted = Boolean.TRUE;
}
