// Stand-in for the Google Mobile Ads SDK's ad listener (shrunk name r2.c_2): a plain class whose
// callbacks do nothing unless a subclass overrides them. The native ad loader r2.d_2 calls them.
package r2;

/**
 * Only two callbacks exist here; the SDK's AdListener also has onAdOpened, onAdClosed, onAdClicked
 * and onAdImpression.
 */
public class c_2 {
    public c_2() {
    }

    /** An ad was loaded. */
    public void onAdLoaded() {
    }

    /** A load failed. */
    public void onAdFailedToLoad(k_2 error) {
    }
}
