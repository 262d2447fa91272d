/*
 * Supplies the listener given to m_2.a in info; its a() callback does nothing.
 */
package com.velnetra.westresult;

public final class InfoAdListener implements w2.b_2 {

    @Override
    public void a() {
    }
}
