// Stand-in for Firebase Remote Config's config cache client: one ConfigSet (defaults, fetched or
// active) held in memory and saved to a file in the app's files directory.
package configstore;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;

import p4.g_2;
import tasks.TaskResults;

public final class ConfigCache {
    private final File file;
    private boolean loaded;
    private ConfigSet current;

    public ConfigCache(Context context, String name) {
        file = new File(context.getFilesDir(), "frc_" + name + ".json");
    }

    /** The stored set, read from the file the first time; null when nothing was stored. */
    public synchronized ConfigSet current() {
        if (!loaded) {
            loaded = true;
            if (file.isFile()) {
                try {
                    current = ConfigSet.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    Log.w("FirebaseRemoteConfig", "Could not read " + file, e);
                }
            }
        }
        return current;
    }

    /** A finished task of the stored set (null result when nothing was stored). */
    public g_2<ConfigSet> b() {
        return TaskResults.completed(current());
    }

    /** Saves the set and makes it the stored one; the task fails, leaving the old one, if it cannot be written. */
    public g_2<ConfigSet> put(ConfigSet set) {
        // Writes at once on the calling thread; the SDK's cache writes on its executor and returns
        // the task straight away.
        synchronized (this) {
            try {
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                Files.write(file.toPath(), set.toJson().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return TaskResults.failed(e);
            }
            current = set;
            loaded = true;
        }
        return TaskResults.completed(set);
    }
}
