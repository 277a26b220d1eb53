/*
 * Parses a cache file's name into version, thisUpdate and nextUpdate, and keeps the File itself so
 * the entry can be deleted later.
 */
package ocsp;

import java.io.File;

public final class CacheEntryFile {
    public final File file;
    public final long nextUpdate;
    public final long thisUpdate;
    public final int version;

    public CacheEntryFile(File file) {
        // File names have the form <key>_<version>_<thisUpdate>_<nextUpdate>.ocsp
        String[] split = file.getName().split("[\\._]");
        // Non-numeric fields throw NumberFormatException, which load handles by deleting the file.
        this.version = Integer.parseInt(split[2]);
        this.thisUpdate = Long.parseLong(split[3]);
        this.nextUpdate = Long.parseLong(split[4]);
        this.file = file;
    }
}
