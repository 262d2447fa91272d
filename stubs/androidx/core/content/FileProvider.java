// Stand-in for AndroidX's FileProvider URI side: a(context, authority) takes the roots from the
// paths resource (meta-data android.support.FILE_PROVIDER_PATHS) of the provider that the manifest
// declares for the authority; b(file) gives content://authority/<root name>/<path below the root>
// for a file under the deepest root that holds it.
package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FileProvider {
    private static final String PATHS_META_DATA = "android.support.FILE_PROVIDER_PATHS";

    private final String authority;
    /** Root name to canonical folder. */
    private final Map<String, File> roots = new LinkedHashMap<>();

    private FileProvider(String authority) {
        this.authority = authority;
    }

    /** The provider for an authority that the manifest declares, with the roots of its paths resource. */
    public static FileProvider a(Context context, String authority) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider declared for authority " + authority);
        }
        FileProvider provider = new FileProvider(authority);
        try (XmlResourceParser in = info.loadXmlMetaData(pm, PATHS_META_DATA)) {
            if (in == null) {
                throw new IllegalArgumentException("Missing " + PATHS_META_DATA + " meta-data");
            }
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                if (type == XmlPullParser.START_TAG) {
                    File base = base(context, in.getName());
                    if (base != null) {
                        String path = in.getAttributeValue(null, "path");
                        File root = path == null ? base : new File(base, path);
                        // A root without a name attribute is kept here under a null key;
                        // AndroidX's FileProvider throws IllegalArgumentException for an empty
                        // name.
                        provider.roots.put(in.getAttributeValue(null, "name"), canonical(root));
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Failed to read the paths of " + authority, e);
        }
        return provider;
    }

    /** The folder a root element of the paths resource starts from; null for another element. */
    private static File base(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                // Shared storage, the parent of the public folders such as Pictures.
                return Environment.getExternalStoragePublicDirectory("");
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            // In this stub external-media-path falls here and is skipped, unlike AndroidX, which
            // maps it to the first external media folder.
            default:
                return null;
        }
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
        if (name == null) {
            throw new IllegalArgumentException("No configured root holds " + path);
        }
        Uri.Builder uri = new Uri.Builder().scheme("content").authority(authority).appendPath(name);
        for (String segment : path.substring(rootPath.length()).split("/")) {
            if (!segment.isEmpty()) {
                uri.appendPath(segment);
            }
        }
        return uri.build();
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
    }
}
