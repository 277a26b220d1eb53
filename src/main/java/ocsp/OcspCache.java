/*
 * File-based cache of OCSP results in which each entry is an empty file whose name carries the
 * key, version, thisUpdate and nextUpdate. store first deletes the files matching the key, then
 * writes one new entry under a shared lock and trims the directory. load returns the entry with
 * the latest nextUpdate and deletes older or unparsable ones. trimCache caps the file count.
 * cacheDir must be set before any method runs.
 */
package ocsp;

import android.text.format.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class OcspCache {
    public static File cacheDir;
    public static final Object lock = new Object();
    public static final OcspFileFilter ocspFileFilter = new OcspFileFilter();

    public OcspCache() {
    }

    public static void store(String key, int version, Date thisUpdate, Date nextUpdate) {
        if (key != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stores only when the current time lies between thisUpdate and a non-null nextUpdate;
            // thisUpdate must not be null.
            if (currentTimeMillis >= thisUpdate.getTime() && ((nextUpdate == null || currentTimeMillis <= nextUpdate.getTime()) && nextUpdate != null)) {
                // A cached response is kept for at most seven days
                long maxNextUpdate = currentTimeMillis + DateUtils.WEEK_IN_MILLIS;
                StringBuilder sb = new StringBuilder();
                sb.append(key);
                sb.append("_");
                sb.append(version);
                sb.append("_");
                sb.append(thisUpdate.getTime());
                sb.append("_");
                // Caps the stored nextUpdate: if nextUpdate is ten days away, the name records now
                // plus seven days instead.
                if (maxNextUpdate < nextUpdate.getTime()) {
                    sb.append(maxNextUpdate);
                } else {
                    sb.append(nextUpdate.getTime());
                }
                sb.append(".ocsp");
                synchronized (lock) {
                    // Removes every existing file whose name starts with key before creating the
                    // new one.
                    File[] listFiles = cacheDir.listFiles(new PrefixFilenameFilter(key));
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            file.getName();
                            file.delete();
                        }
                    }
                    try {
                        new File(cacheDir.getPath() + "/" + sb.toString()).createNewFile();
                    } catch (IOException | NullPointerException e) {
                        e.getMessage();
                    }
                    trimCache();
                }
            }
        }
    }

    public static CacheEntryFile load(String key) {
        File[] listFiles = cacheDir.listFiles(new PrefixFilenameFilter(key));
        ArrayList arrayList = new ArrayList();
        // Files whose numeric fields do not parse are deleted rather than returned.
        for (File file : listFiles) {
            try {
                arrayList.add(new CacheEntryFile(file));
            } catch (NumberFormatException unused) {
                file.getName();
                file.delete();
            }
        }
        int size = arrayList.size();
        if (size != 0) {
            if (size == 1) {
                return (CacheEntryFile) arrayList.get(0);
            }
            // Only the entry with the latest nextUpdate is kept
            Collections.sort(arrayList, new CacheEntryComparator(0));
            for (int i = 1; i < arrayList.size(); i++) {
                ((CacheEntryFile) arrayList.get(i)).file.getName();
                ((CacheEntryFile) arrayList.get(i)).file.delete();
            }
            return (CacheEntryFile) arrayList.get(0);
        }
        // Returns null when no file matches the key.
        return null;
    }

    public static void trimCache() {
        File[] listFiles = cacheDir.listFiles(ocspFileFilter);
        // Once more than 100 entries exist, only the 50 most recently modified are kept
        if (listFiles != null && listFiles.length > 100) {
            List asList = Arrays.asList(listFiles);
            // Sorted newest first, so indices 50 and up are the oldest; with 120 files, 70 are
            // deleted.
            Collections.sort(asList, new CacheEntryComparator(1));
            for (int i = 50; i < asList.size(); i++) {
                ((File) asList.get(i)).getName();
                ((File) asList.get(i)).delete();
            }
        }
    }
}
