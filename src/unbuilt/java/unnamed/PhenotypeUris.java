/*
 * Builds package-scoped keys and a cached content URI. buildPackageKey joins a base name and the
 * context package name with '#', and getMeasurementUri builds its URI once and then reuses it from
 * the shared uriCache.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public abstract class PhenotypeUris {
    public static final CompactMap uriCache = new CompactMap(0);

    /**
     * A name that already holds '#' is reported through fail. Otherwise "flags" in package "pkg"
     * gives "flags#pkg", and the builder is sized 5 + 1 + 3.
     */
    public static String buildPackageKey(Context context, String str) {
        if (!str.contains("#")) {
            String packageName = context.getPackageName();
            int length = str.length();
            int packageLength = String.valueOf(packageName).length();
            return StringBuilders.build(new StringBuilder(length + 1 + packageLength), str, "#", packageName);
        }
        CastErrorReporter.fail("The passed in package cannot already have a subpackage: ".concat(str));
        return null;
    }

    /**
     * Synchronized on the class, so the cache lookup and the insert act as one step for all
     * callers.
     */
    public static synchronized Uri getMeasurementUri() {
        Uri uri;
        String str = "com.google.android.gms.measurement";
        CompactMapBase cache = uriCache;
        uri = (Uri) cache.get(str);
        if (uri == null) {
            StringBuilder sb = new StringBuilder("content://com.google.android.gms.phenotype/");
            sb.append(Uri.encode(str));
            uri = Uri.parse(sb.toString());
            cache.put(str, uri);
        }
        return uri;
    }
}
