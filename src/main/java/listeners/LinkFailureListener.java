/*
 * On failure it only logs a warning under DynamicLinks with the exception attached, so its stack
 * trace reaches the log; nothing is rethrown.
 */
package listeners;

import android.util.Log;

import tasks.FailureListener;

/** Gets the error when the launch intent's dynamic link cannot be read and logs it. */
public final class LinkFailureListener implements FailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.w("DynamicLinks", "getDynamicLink:onFailure", e);
    }
}
