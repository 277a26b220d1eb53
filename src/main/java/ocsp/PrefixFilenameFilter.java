/*
 * Accepts files whose names start with the given prefix, using a case-sensitive match; OcspCache
 * uses it to find a key's entries.
 */
package ocsp;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name.startsWith(this.prefix);
    }
}
