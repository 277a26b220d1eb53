/*
 * Comparator with two modes chosen by kind: mode 0 sorts CacheEntryFile objects by descending
 * nextUpdate, and any other value sorts File objects by descending last-modified time.
 */
package ocsp;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public final class CacheEntryComparator implements Comparator, Serializable {
    // 0 orders cache entries by latest nextUpdate first, anything else orders files newest first
    public final int kind;

    public CacheEntryComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                CacheEntryFile firstEntry = (CacheEntryFile) first;
                CacheEntryFile secondEntry = (CacheEntryFile) second;
                // A null on either side compares as equal instead of throwing.
                if (firstEntry == null || secondEntry == null) {
                    return 0;
                }
                // Subtracting first from second gives descending order: nextUpdate values 100 and
                // 300 yield signum(200) = 1, so the first entry sorts after the second.
                return (int) Math.signum((float) (secondEntry.nextUpdate - firstEntry.nextUpdate));
            default:
                File secondFile = (File) second;
                File firstFile = (File) first;
                if (firstFile == null || secondFile == null) {
                    return 0;
                }
                return (int) Math.signum((float) (secondFile.lastModified() - firstFile.lastModified()));
        }
    }
}
