/*
 * Filename filter accepting only names that end with the .ocsp cache suffix.
 */
package ocsp;

import java.io.File;
import java.io.FilenameFilter;

public final class OcspFileFilter implements FilenameFilter {
    public OcspFileFilter() {
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name.endsWith(".ocsp");
    }
}
