package com.velnetra.westresult;

/**
 * Passed to the startup initialisation call. Completion triggers no work.
 */
public final class InitListener implements w2.b_2 {
    @Override
    public void a() {
        // Initialization Complete
    }
}
