// Stand-in for the Google Mobile Ads SDK's native ad holder class (shrunk name f3.c_2); only its
// nested listener interface c_3 is used: a(ad) is called when a native ad has loaded.
package f3;

public final class c_2 {
    private c_2() {
    }

    /** Listener for loaded native ads. */
    public interface c_3 {
        void a(b4.f30 ad);
    }
}
