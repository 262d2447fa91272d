// Stand-in for the Google Mobile Ads SDK's internal native ad options (shrunk name b4.ss): the
// ten values the callers pass, handed to the native ad loader through r2.d_2.a_2's field b.
// The callers pass (4, false, -1, false, 1, videoOptions, false, 0, 0, false); the stand-in only
// keeps them.
package b4;

public final class ss {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final y2.s3_2 f;
    public final boolean g;
    public final int h;
    public final int i;
    public final boolean j;

    public ss(int a, boolean b, int c, boolean d, int e, y2.s3_2 f, boolean g, int h, int i,
            boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
