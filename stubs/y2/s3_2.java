// Stand-in for the Google Mobile Ads SDK's internal wrapper of video options (shrunk name
// y2.s3_2): holds an r2.s for b4.ss.
package y2;

public final class s3_2 {
    public final r2.s a;

    public s3_2(r2.s videoOptions) {
        this.a = videoOptions;
    }
}
