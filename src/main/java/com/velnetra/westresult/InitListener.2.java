package com.velnetra.westresult;

import w2.b_2;

/**
 * Initialization callback; its body is empty, so completion triggers nothing.
 */
public final class InitListener implements b_2 {
    @Override
    public final void a() {
    }
}
