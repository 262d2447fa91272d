/*
 * Supplies the listener given to m_2.a in privacy; its a() callback does nothing.
 */
package com.velnetra.westresult;

public final class PrivacyAdListener implements w2.b_2 {

    @Override
    public void a() {
    }
}
