/*
 * Writes HTTP/2 control frames and the connection preface to the FrameSink of one connection.
 * Every method locks the sink and throws IOException("closed") once the sink is closed. Otherwise
 * it writes a frame header through frameHeader(streamId, payloadLength, type, flags), then the
 * payload, then flushes, so each frame leaves as one unit. Settings acks, ping acks and stream
 * resets also increase the connection's writeCount, outside the lock.
 */
package app.net.http2;

import app.state.ConfigStore;

import frames.ErrorCode;
import frames.FrameSink;
import frames.Http2Protocol;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2FrameWriter implements Closeable {
    public final Http2Connection connection;
    public final FrameSink writer;

    public Http2FrameWriter(Http2Connection http2Connection, FrameSink hpackWriter) {
        connection = http2Connection;
        writer = hpackWriter;
    }

    /**
     * Adopts the peer's maximum frame size when it is present, then acknowledges with an empty
     * SETTINGS frame (type 4) that carries the ACK flag 1.
     */
    public final void applyAndAckSettings(ConfigStore configStore) {
        try {
            Http2Connection http2Connection6 = connection;
            ++http2Connection6.writeCount;
            FrameSink hpackWriter = writer;
            synchronized (hpackWriter) {
                if (hpackWriter.closed) {
                    throw new IOException("closed");
                }

                // Mask bit 32 marks store index 5, which settings() writes as wire id 5, the
                // maximum frame size. When that bit is clear, the current limit stays.
                hpackWriter.maxFrameSize = (configStore.presentMask & 32) != 0 ? configStore.values[5] : hpackWriter.maxFrameSize;
                hpackWriter.frameHeader(0, 0, (byte) 4, (byte) 1);
                hpackWriter.sink.flush();
            }
        } catch (Throwable throwable) {
            // rethrow lets a checked IOException escape unchanged from a method that declares no
            // checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void close() {
        writer.close();
    }

    public final void sendConnectionPreface() throws IOException {
        FrameSink hpackWriter = writer;
        synchronized (hpackWriter) {
            if (hpackWriter.closed) {
                throw new IOException("closed");
            }

            Logger logger = Http2Protocol.logger;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(">> CONNECTION " + Http2Protocol.connectionPreface.hex());
            }
            hpackWriter.sink.write(Http2Protocol.connectionPreface.toByteArray());
            hpackWriter.sink.flush();
        }
    }

    public final void flush() throws IOException {
        FrameSink hpackWriter = writer;
        synchronized (hpackWriter) {
            if (hpackWriter.closed) {
                throw new IOException("closed");
            }
            hpackWriter.sink.flush();
        }
    }

    public final void goAway(ErrorCode errorCode, byte[] debugData) throws IOException {
        FrameSink hpackWriter = writer;
        synchronized (hpackWriter) {
            if (!hpackWriter.closed) {
                {
                    // Error codes whose httpCode is -1 are rejected before any byte is written.
                    if (errorCode.httpCode == -1) {
                        Locale locale = Locale.US;
                        throw new IllegalArgumentException("errorCode.httpCode == -1");
                    } else {
                        // The payload is a 4-byte last-stream id (written as 0), then a 4-byte
                        // error code, then the debug data. For example, 5 debug bytes give a
                        // length of 13.
                        hpackWriter.frameHeader(0, debugData.length + 8, (byte) 7, (byte) 0);
                        hpackWriter.sink.writeInt(0);
                        hpackWriter.sink.writeInt(errorCode.httpCode);
                        if (debugData.length > 0) {
                            hpackWriter.sink.write(debugData);
                        }

                        hpackWriter.sink.flush();
                    }
                }
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void ping(final int payload1, final int payload2, final boolean ack) throws IOException {
        if (ack) {
            connection.writeCount++;
        }
        FrameSink hpackWriter = writer;
        synchronized (hpackWriter) {
            if (!hpackWriter.closed) {
                // A PING frame (type 6) always carries 8 bytes, the two ints. Flag 1 marks a
                // reply, and only replies count toward writeCount.
                hpackWriter.frameHeader(0, 8, (byte) 6, (byte) (ack ? 1 : 0));
                hpackWriter.sink.writeInt(payload1);
                hpackWriter.sink.writeInt(payload2);
                hpackWriter.sink.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void rstStream(final int streamID, final ErrorCode errorCode) throws IOException {
        Http2Connection http2Connection2 = connection;
        // This is counted before the lock is taken, so the count rises even when the sink turns
        // out to be closed.
        ++http2Connection2.writeCount;
        FrameSink hpackWriter = writer;
        synchronized (hpackWriter) {
            if (hpackWriter.closed) {
                throw new IOException("closed");
            } else if (errorCode.httpCode == -1) {
                throw new IllegalArgumentException();
            } else {
                // Writes RST_STREAM (type 3) on the given stream, with the 4-byte error code as
                // its whole payload.
                hpackWriter.frameHeader(streamID, 4, (byte) 3, (byte) 0);
                hpackWriter.sink.writeInt(errorCode.httpCode);
                hpackWriter.sink.flush();
            }
        }
    }

    public final void settings(ConfigStore configStore) throws IOException {
        FrameSink hpackWriter = writer;
        synchronized (hpackWriter) {
            if (hpackWriter.closed) {
                throw new IOException("closed");
            }
            // Each entry is a 2-byte id plus a 4-byte value, so three set bits give a length of
            // 18. This relies on isSet(id) matching the bits of presentMask for ids 0 through 9.
            int length = Integer.bitCount(configStore.presentMask) * 6;
            int id = 0;
            hpackWriter.frameHeader(0, length, (byte) 4, (byte) 0);
            for (; id < 10; id++) {
                if (configStore.isSet(id)) {
                    // ids 4 and 7 are sent on the wire as 3 and 4
                    int wireId = id == 4 ? 3 : id == 7 ? 4 : id;
                    hpackWriter.sink.writeShort(wireId);
                    hpackWriter.sink.writeInt(configStore.values[id]);
                }
            }
            hpackWriter.sink.flush();
        }
    }

    public final void windowUpdate(final int streamID, final long incr) throws IOException {
        FrameSink hpackWriter = writer;
        synchronized (hpackWriter) {
            if (hpackWriter.closed) {
                throw new IOException("closed");
            } else if (incr == 0 || incr > 2147483647L) {
                Locale locale = Locale.US;
                throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + incr);
            } else {
                // WINDOW_UPDATE is type 8. Stream id 0 addresses the whole connection.
                hpackWriter.frameHeader(streamID, 4, (byte) 8, (byte) 0);
                hpackWriter.sink.writeInt((int)incr);
                hpackWriter.sink.flush();
            }
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as it is and the method never
     * returns. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
