package diskcache;

import app.buffer.BufferFile;
import com.google.firebase.messaging.n_2;

import java.io.IOException;
import java.util.ArrayList;

/** Cache entry descriptor. */
public final class Entry {

    public boolean readable;
    public n_2 currentEditor;
    public int editorCount;
    public boolean zombie;
    public final DiskCache diskCache;
    public final String key;
    public final long[] lengths;

    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    /**
     * Creates a new entry for the given key and file system.
     *
     * @param diskCache the owning cache
     * @param key the key
     */
    public Entry(DiskCache diskCache, String key) {
        // Every entry has exactly two files, so lengths, cleanFiles and dirtyFiles all have
        // indexes 0 and 1.
        this.diskCache = diskCache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);

        // For key "abc", the clean files are "abc.0" and "abc.1", and the dirty files are
        // "abc.0.tmp" and "abc.1.tmp".
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int i = sb.length();
        for (int j = 0; j < 2; j++) {
            sb.append(j);
            this.cleanFiles.add(
                this.diskCache.fileSystem.file(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(
                this.diskCache.fileSystem.file(sb.toString()));
            // Truncates back to "key." so the next index doesn't append onto the previous name.
            sb.setLength(i);
        }
    }

    /**
     * Creates a new editor for this entry.
     *
     * @return the editor, or null if the entry can't be read
     */
    public final Editor newEditor() {
        // No editor is given for an unreadable entry, an entry already being edited, or a zombie.
        if (!this.readable || this.currentEditor != null ||
            this.zombie) {
            return null;
        }

        /**
         * Verify all files exist before proceeding.
         */
        ArrayList files = this.cleanFiles;
        int size = files.size();
        for (int i = 0; i < size; i++) {
            BufferFile file = (BufferFile) files.get(i);
            // One missing clean file drops the whole entry and returns null; an IOException from
            // removal is swallowed.
            if (!this.diskCache.storage.exists(file)) {
                try {
                    // removeEntry does not declare IOException; this lets the catch compile
                    if (false) {
                        throw (IOException) null;
                    }
                    this.diskCache.removeEntry(this);
                } catch (IOException ignored) {
                }
                return null;
            }
        }
        // Every editor handed out must be closed, because Editor.close is what decrements this
        // count.
        this.editorCount++;
        return new Editor(this.diskCache, this);
    }
}
