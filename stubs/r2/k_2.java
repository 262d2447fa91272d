// Stand-in for the Google Mobile Ads SDK's load error (shrunk name r2.k_2): handed to
// b3.b_2.f(...) and r2.c_2.onAdFailedToLoad(...) when a load fails; the app reads nothing of it.
package r2;

/**
 * This carries nothing, whereas the SDK's LoadAdError holds a code, a message and a domain.
 */
public final class k_2 {
}
