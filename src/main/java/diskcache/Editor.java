package diskcache;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.text.Regex;

/** Disk cache editor. */
public final class Editor implements Closeable {

    public final DiskCache diskCache;
    public final Entry entry;
    public boolean closed;

    /**
     * Creates a new editor for the given entry and file system.
     *
     * @param diskCache the owning cache
     * @param entry the cache entry
     */
    public Editor(DiskCache diskCache, Entry entry) {
        this.diskCache = diskCache;
        this.entry = entry;
    }

    /**
     * Closes the resource.
     */
    @Override
    public final void close() {
        // A second close is a no-op, so editorCount drops only once per editor.
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache cache = this.diskCache;
        // The decrement and any removal happen together under the cache's monitor.
        synchronized (cache) {
            this.entry.editorCount--;
            // A zombie entry is removed only when its last editor closes.
            if (this.entry.editorCount == 0 &&
                this.entry.zombie) {
                Regex keyPattern = DiskCache.KEY_PATTERN;
                cache.removeEntry(this.entry);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
