/*
 * Receives a Uri on success and only logs it at debug level under DynamicLinks; a null link is
 * logged as the text null.
 */
package links;

import android.net.Uri;
import android.util.Log;

import tasks.SuccessListener;

/** Gets the deep link of the launch intent's dynamic link and logs it. */
public final class LinkSuccessListener implements SuccessListener<Uri> {
    @Override
    public void onSuccess(Uri link) {
        Log.d("DynamicLinks", "Deep link: " + link);
    }
}
