// Stand-in for the Google Mobile Ads SDK's interstitial load callback (shrunk name b3.b_2):
// j(ad) gets the loaded b3.a_2, f(error) a load failure. Each does nothing unless overridden.
package b3;

public abstract class b_2 {
    public b_2() {
    }

    /** An ad was loaded; ad is a b3.a_2. */
    public void j(Object ad) {
    }

    /** The load failed. */
    public void f(r2.k_2 error) {
    }
}
