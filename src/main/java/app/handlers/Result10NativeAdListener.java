/*
 * Declares a final subclass of r2.c_2 that adds no members of its own.
 */
package app.handlers;

public final class Result10NativeAdListener extends r2.c_2 {
}
