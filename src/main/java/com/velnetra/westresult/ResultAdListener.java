/*
 * Implements w2.b_2 with an empty a(); result12.onCreate hands an instance to m_2.a.
 */
package com.velnetra.westresult;

public class ResultAdListener implements w2.b_2 {
    @Override
    public void a() {

    }
}
