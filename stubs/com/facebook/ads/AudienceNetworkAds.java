// Stand-in for the Meta Audience Network SDK's AudienceNetworkAds: initialize(ctx) starts the SDK,
// which needs no set-up here; nothing else is needed by the app.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Empty body: unlike the Audience Network SDK, whose initialize starts the SDK, this stub
     * starts nothing.
     */
    public static void initialize(Context context) {
    }
}
