package com.velnetra.westresult;

import w2.b_2;

/**
 * Passed to the startup initialisation call. Its body is empty, so completion triggers no work.
 */
public final class InitListener implements b_2 {
    @Override
    public final void a() {
        // Initialization Complete
    }
}
