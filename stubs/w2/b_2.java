// Stand-in for the Google Mobile Ads SDK's initialization listener (shrunk name w2.b_2):
// r2.m_2.a(...) calls a() once the stand-in SDK has started.
package w2;

public interface b_2 {
    /** Called on the main thread when the ads SDK has finished starting. */
    void a();
}
