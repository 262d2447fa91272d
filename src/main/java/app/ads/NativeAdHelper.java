/*
 * Binds a loaded native ad to its view: populate passes each of the three texts through setText,
 * which hides a TextView whose text is null or empty and shows it otherwise. The ad itself is set
 * on the NativeAdView last, even when every text view ended up hidden.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import b4.f30;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetra.westresult.R;

/**
 * Fills a view inflated from new_native_copy_layout with a native ad: the headline, body and
 * call-to-action texts go into their views (a view whose text is missing is hidden), and the ad is
 * handed to the NativeAdView.
 */
public final class NativeAdHelper {
    public final Context context;

    public NativeAdHelper(Context context) {
        this.context = context;
    }

    public void populate(f30 ad, NativeAdView view) {
        setText(view.findViewById(R.id.ad_headline), ad.getHeadline());
        setText(view.findViewById(R.id.ad_body), ad.getBody());
        setText(view.findViewById(R.id.ad_call_to_action), ad.getCallToAction());
        view.setNativeAd(ad);
    }

    private static void setText(View target, String text) {
        // A null result from findViewById fails instanceof just like a view of another type, so a
        // missing id is skipped silently.
        if (!(target instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) target;
        if (text == null || text.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            // VISIBLE is set explicitly because a view hidden by an earlier call would otherwise
            // stay GONE.
            textView.setVisibility(View.VISIBLE);
        }
    }
}
