// Stand-in for the Google Mobile Ads SDK's full-screen content callback (shrunk name
// androidx.fragment.app.r_2): b3.a_2 reports k() when its ad is shown, e() when it is dismissed
// and i() when it could not be shown. Each does nothing unless overridden.
package androidx.fragment.app;

/**
 * i() gets no AdError here, unlike the Mobile Ads SDK's failure callback.
 */
public class r_2 {
    public r_2() {
    }

    /** The full-screen ad was shown. */
    public void k() {
    }

    /** The full-screen ad was dismissed. */
    public void e() {
    }

    /** The full-screen ad could not be shown. */
    public void i() {
    }
}
