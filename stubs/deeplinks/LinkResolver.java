// Stand-in for Firebase Dynamic Links: resolves the link an intent was opened with. A dynamic
// link carries its deep link in the "link" query parameter; any other data URI is the link itself.
package deeplinks;

import android.content.Intent;
import android.net.Uri;

import tasks.TaskHandle;

public final class LinkResolver {
    public LinkResolver() {
    }

    /** A task of the intent's deep link; its result is null when the intent has no data. */
    public TaskHandle getLink(Intent intent) {
        TaskHandle task = new TaskHandle();
        if (intent == null) {
            task.fail(new IllegalArgumentException("No intent to read a link from"));
            return task;
        }
        Uri link = intent.getData();
        if (link != null && link.isHierarchical()) {
            String deepLink = link.getQueryParameter("link");
            if (deepLink != null && !deepLink.isEmpty()) {
                link = Uri.parse(deepLink);
            }
        }
        task.complete(link);
        return task;
    }
}
