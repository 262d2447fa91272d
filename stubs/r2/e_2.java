// Stand-in for the Google Mobile Ads SDK's ad request (shrunk name r2.e_2), built from its
// builder r2.e_2.a_2. Callers never set anything on the builder, so the request carries no data.
package r2;

public final class e_2 {
    /**
     * The builder is not read, whereas the SDK's AdRequest takes its keywords and extras from it.
     */
    public e_2(a_2 builder) {
    }

    /** Builder of an ad request. */
    public static final class a_2 {
        public a_2() {
        }
    }
}
