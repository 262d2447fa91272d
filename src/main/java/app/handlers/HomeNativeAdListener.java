/*
 * Subclass of r2.c_2 that declares no members and overrides nothing.
 */
package app.handlers;

public final class HomeNativeAdListener extends r2.c_2 {
}
