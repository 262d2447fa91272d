// Stand-in for the app's Dynamic Links success listener (outside code here): logs the link.
package links;

import android.net.Uri;
import android.util.Log;

import tasks.SuccessListener;

public final class LinkSuccessListener implements SuccessListener<Uri> {
    @Override
    public void onSuccess(Uri link) {
        Log.d("DynamicLinks", "Deep link: " + link);
    }
}
