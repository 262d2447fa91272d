// Stand-in for the Google Mobile Ads SDK's video options (shrunk name r2.s), built from its
// builder r2.s.a_2. Callers use the defaults only.
package r2;

public final class s {
    /** Whether video ads start muted. */
    public final boolean a;

    public s(a_2 builder) {
        this.a = builder.a;
    }

    /** Builder of video options. */
    public static final class a_2 {
        public boolean a = true;

        public a_2() {
        }
    }
}
