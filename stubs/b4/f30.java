// Stand-in for the Google Mobile Ads SDK's native ad (shrunk name b4.f30): the ad a native ad
// loader (r2.d_2) hands to f3.c_2.c_3.a(...). c() gives the response info, whose a() names the
// adapter (mediation network class) that served the ad; the field c holds the mediated ad's
// content, null when the adapter gave none; e() destroys the ad.
package b4;

public final class f30 {
    /** The mediated ad's content; null when the serving adapter delivered none. */
    public Object c;

    private final Response response;
    private final String headline;
    private final String body;
    private final String callToAction;
    private boolean destroyed;

    public f30(String adapterClassName, String headline, String body, String callToAction,
            Object content) {
        this.response = new Response(adapterClassName);
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = content;
    }

    /** The response info of this ad. */
    public Response c() {
        return response;
    }

    /** Destroys the ad; its content is released. */
    public void e() {
        destroyed = true;
        c = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** Response info: which adapter served the ad. */
    public static final class Response {
        private final String adapterClassName;

        public Response(String adapterClassName) {
            this.adapterClassName = adapterClassName;
        }

        /** Class name of the adapter that served the ad. */
        public String a() {
            return adapterClassName;
        }
    }
}
