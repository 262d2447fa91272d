// Stand-in for the app's Dynamic Links failure listener (outside code here): logs the failure.
package listeners;

import android.util.Log;

import tasks.FailureListener;

public final class LinkFailureListener implements FailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.w("DynamicLinks", "getDynamicLink:onFailure", e);
    }
}
