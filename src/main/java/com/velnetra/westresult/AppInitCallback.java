package com.velnetra.westresult;

import w2.b_2;

/**
 * Passed to r2.m_2.a from App.onCreate.
 */
public final class AppInitCallback implements b_2 {
    public AppInitCallback() {
    }

    // Nothing to do once the ad SDK has started.
    @Override
    public final void a() {

    }
}
