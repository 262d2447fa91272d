/*
 * Implements w2.b_2 with a method a whose body is empty, so calling it has no effect.
 */
package app.handlers;

public final class EmptyCallback implements w2.b_2 {
    @Override
    public final void a() {
    }
}
