/*
 * Pairs a BufferFileSystem with a DiskCache built over it, passing the maximum size, the cache
 * directory and the dispatchers straight to the cache.
 */
package diskcache;

import app.buffer.BufferFile;
import app.buffer.BufferFileSystem;
import app.coroutine.dispatch.CoroutineDispatchers2;

public final class CacheHolder {

    public final BufferFileSystem fileSystem;
    public final DiskCache cache;

    public CacheHolder(long maxSize, BufferFileSystem fileSystem, BufferFile directory,
                       CoroutineDispatchers2 dispatchers) {
        this.fileSystem = fileSystem;
        this.cache = new DiskCache(maxSize, fileSystem, directory, dispatchers);
    }
}
