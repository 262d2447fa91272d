// Stand-in for the Tasks API task that Firebase Dynamic Links hands back for a pending link:
// its result is the deep link (null when the intent carries none).
package tasks;

import android.net.Uri;

import p4.g_2;

public final class TaskHandle extends g_2<Uri> {
    public TaskHandle() {
    }
}
