/*
 * Background task that moves bytes queued in an Http2Connection's outputBuffer to its sink. Under
 * the connection lock, it copies the pending bytes into a private Buffer and clears the matching
 * pending flag. It then writes outside the lock, so other threads can keep queuing bytes
 * meanwhile. Kind 0 moves segmentByteCount() bytes and settles unackedBytes; any other kind moves
 * everything and flushes.
 */
package app.net.http2;

import app.buffer.Buffer;
import app.defaults.AppDefaults;
import app.defaults.DefaultsHolder;
import app.events2.EventTask;

public final class WriterTask extends EventTask {
    public final int kind;
    public final Http2Connection connection;

    public WriterTask(Http2Connection http2Connection, int type) {
        super(http2Connection, 1);
        this.kind = type;
        this.connection = http2Connection;
        DefaultsHolder.initialize();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    Buffer buffer = new Buffer();
                    // beginSession runs before current is read. The getClass call makes a null
                    // current fail before any byte is moved.
                    DefaultsHolder.beginSession();
                    AppDefaults defaults;
                    try {
                        defaults = DefaultsHolder.current;
                        defaults.getClass();
                        Http2Connection connection;
                        int unacked;
                        synchronized (this.connection.lock) {
                            Buffer outputBuffer = this.connection.outputBuffer;
                            // Only segmentByteCount() bytes move here; whatever remains in
                            // outputBuffer waits for a later task.
                            buffer.write(outputBuffer, outputBuffer.segmentByteCount());
                            connection = this.connection;
                            connection.dataWritePending = false;
                            // The snapshot is taken together with the copy. Subtracting it
                            // afterwards keeps any bytes that arrived during the write counted:
                            // for example, 100 at the snapshot plus 30 added during the write
                            // leaves 30.
                            unacked = connection.unackedBytes;
                        }
                        connection.sink.write(buffer, buffer.size);
                        synchronized (this.connection.lock) {
                            this.connection.unackedBytes -= unacked;
                        }
                    } catch (Throwable e) {
                        try {
                            DefaultsHolder.current.getClass();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    defaults.getClass();
                    return;
                }
            default:
                {
                    Buffer buffer = new Buffer();
                    DefaultsHolder.beginSession();
                    AppDefaults defaults;
                    try {
                        defaults = DefaultsHolder.current;
                        defaults.getClass();
                        Http2Connection connection;
                        synchronized (this.connection.lock) {
                            Buffer outputBuffer = this.connection.outputBuffer;
                            // Unlike kind 0, this branch takes the buffer's full size and flushes
                            // after writing.
                            buffer.write(outputBuffer, outputBuffer.size);
                            connection = this.connection;
                            connection.flushPending = false;
                        }
                        connection.sink.write(buffer, buffer.size);
                        this.connection.sink.flush();
                    } catch (Throwable e) {
                        try {
                            DefaultsHolder.current.getClass();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    defaults.getClass();
                    return;
                }
        }
    }
}
