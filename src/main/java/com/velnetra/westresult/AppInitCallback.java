package com.velnetra.westresult;

import adinit.InitListener;

/**
 * Passed to AdsInitializer from App.onCreate.
 */
public final class AppInitCallback implements InitListener {
    public AppInitCallback() {
    }

    // Nothing to do once the ad SDK has started.
    @Override
    public final void onInitialized() {

    }
}
