// Stand-in for the Google Mobile Ads SDK's load error (shrunk name r2.k_2): handed to
// b3.b_2.f(...) and r2.c_2.onAdFailedToLoad(...) when a load fails.
package r2;

public final class k_2 {
    /** No ad unit id was given. */
    public static final int ERROR_INVALID_REQUEST = 1;

    private final int code;
    private final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadError(" + code + ", " + message + ")";
    }
}
