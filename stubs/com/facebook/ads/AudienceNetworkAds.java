// Stand-in for the Meta Audience Network SDK's AudienceNetworkAds: initialize(ctx) marks the SDK
// started; nothing else is needed by the app.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
