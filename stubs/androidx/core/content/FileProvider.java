// Stand-in for AndroidX's FileProvider URI side: a(context, authority) gives the paths for an
// authority, b(file) the content://authority/<root name>/<path> URI of a file. The roots are
// fixed (no paths XML): cache, files, external_cache, external_files, external and root; the
// deepest root holding the file names it.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FileProvider {
    public final String authority;
    /** Root name to canonical folder. */
    public final Map<String, File> roots = new LinkedHashMap<>();

    private FileProvider(Context context, String authority) {
        this.authority = authority;
        put("cache", context.getCacheDir());
        put("files", context.getFilesDir());
        put("external_cache", context.getExternalCacheDir());
        put("external_files", context.getExternalFilesDir(null));
        // The shared storage folder, parent of the public folders such as Pictures.
        put("external", Environment.getExternalStoragePublicDirectory(""));
        put("root", new File("/"));
    }

    public static FileProvider a(Context context, String authority) {
        return new FileProvider(context, authority);
    }

    /** The content URI of file, under the deepest root that holds it. */
    public Uri b(File file) {
        String path = canonical(file).getPath();
        String name = null;
        String rootPath = null;
        for (Map.Entry<String, File> root : roots.entrySet()) {
            String candidate = root.getValue().getPath();
            boolean holds = candidate.equals("/") || path.equals(candidate)
                    || path.startsWith(candidate + "/");
            if (holds && (rootPath == null || candidate.length() > rootPath.length())) {
                name = root.getKey();
                rootPath = candidate;
            }
        }
        Uri.Builder uri = new Uri.Builder().scheme("content").authority(authority).appendPath(name);
        for (String segment : path.substring(rootPath.length()).split("/")) {
            if (!segment.isEmpty()) {
                uri.appendPath(segment);
            }
        }
        return uri.build();
    }

    private void put(String name, File dir) {
        if (dir != null) {
            roots.put(name, canonical(dir));
        }
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
    }
}
