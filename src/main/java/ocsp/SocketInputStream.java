/*
 * Adapts a non-blocking SocketChannel to a blocking InputStream by waiting on a read selector with
 * a timeout. Bytes land in a 4096-byte buffer between readIndex and writeIndex. Every read method
 * serves buffered bytes first and calls fill only when the buffer is empty. A timeout or interrupt
 * becomes an IOException, and end of stream makes reads return -1.
 */
package ocsp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public final class SocketInputStream extends InputStream {
    public final byte[] buffer = new byte[4096];
    public final SocketChannel channel;
    /**
     * Set once the channel reports end of stream; after that, fill does nothing.
     */
    public boolean endOfStream = false;
    public final Selector selector;
    public int readIndex = 0;
    public int writeIndex = 0;

    public SocketInputStream(SocketChannel socketChannel) throws IOException {
        this.channel = socketChannel;
        try {
            Selector open = Selector.open();
            this.selector = open;
            try {
                // Interest set 1 is SelectionKey.OP_READ. A registration failure closes the
                // selector, and any failure surfaces as the generic message below.
                socketChannel.register(open, 1);
            } catch (IOException e) {
                open.close();
                throw e;
            }
        } catch (IOException unused) {
            throw new IOException("Failed to create InputStream.");
        }
    }

    /**
     * Number of unread bytes, never negative.
     */
    public final int bufferedCount() {
        int i = this.writeIndex - this.readIndex;
        if (i <= 0) {
            return 0;
        }
        return this.writeIndex - this.readIndex;
    }

    // Waits up to the read timeout for data and appends it to the buffer
    public final void fill() throws IOException {
        if (!this.endOfStream) {
            int i = this.readIndex;
            // The indices reset only once all 4096 bytes have been written and consumed; otherwise
            // new data is appended after writeIndex, so with writeIndex at 4000 at most 96 bytes
            // are read.
            if (i == 4096) {
                this.readIndex = 0;
                this.writeIndex = 0;
            }
            ByteBuffer allocate = ByteBuffer.allocate(4096 - this.writeIndex);
            while (!this.endOfStream) {
                this.selector.select(OcspUtil.READ_TIMEOUT);
                Iterator<SelectionKey> it = this.selector.selectedKeys().iterator();
                // No ready key within READ_TIMEOUT counts as a timeout and is reported as an
                // IOException.
                if (!it.hasNext()) {
                    throw new IOException("read() failed. Because, timeout.");
                } else if (Thread.interrupted()) {
                    throw new IOException("read() failed. Because, interrupted.");
                } else {
                    SelectionKey next = it.next();
                    it.remove();
                    if (next.isReadable()) {
                        ((Buffer) allocate).clear();
                        int read = this.channel.read(allocate);
                        // A positive read returns after one batch; a zero read loops to wait
                        // again, and -1 ends the loop with endOfStream set.
                        if (read > 0) {
                            System.arraycopy(allocate.array(), 0, this.buffer, this.writeIndex, read);
                            this.writeIndex += read;
                            return;
                        } else if (-1 == read) {
                            this.endOfStream = true;
                        }
                    }
                }
            }
        }
    }

    @Override // java.io.InputStream
    public final void close() throws IOException {
        // Closes only the selector; the channel stays open for its owner to close.
        super.close();
        Selector selector = this.selector;
        if (selector != null) {
            selector.close();
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        if (bufferedCount() > 0) {
            byte[] bytes = this.buffer;
            int index = this.readIndex;
            byte b = bytes[index];
            this.readIndex = index + 1;
            // Masking turns the signed byte into the 0..255 range InputStream requires, so a byte
            // of -1 is returned as 255 and not confused with end of stream.
            return b & 0xFF;
        }
        fill();
        if (bufferedCount() == 0) {
            // With the buffer still empty after fill, end of stream returns -1.
            return this.endOfStream ? -1 : 0;
        }
        byte[] bytes = this.buffer;
        int index = this.readIndex;
        byte b = bytes[index];
        this.readIndex = index + 1;
        return b & 0xFF;
    }

    @Override // java.io.InputStream
    public final int read(byte[] target) throws IOException {
        if (bufferedCount() > 0) {
            // Copies at most what is buffered, so one call may return fewer bytes than requested.
            int min = Math.min(bufferedCount(), target.length);
            System.arraycopy(this.buffer, this.readIndex, target, 0, min);
            this.readIndex += min;
            return min;
        }
        fill();
        if (bufferedCount() == 0) {
            return this.endOfStream ? -1 : 0;
        }
        int count = Math.min(bufferedCount(), target.length);
        System.arraycopy(this.buffer, this.readIndex, target, 0, count);
        this.readIndex += count;
        return count;
    }

    @Override // java.io.InputStream
    public final int read(byte[] target, int offset, int length) throws IOException {
        if (bufferedCount() > 0) {
            int min = Math.min(bufferedCount(), length);
            System.arraycopy(this.buffer, this.readIndex, target, offset, min);
            this.readIndex += min;
            return min;
        }
        fill();
        if (bufferedCount() == 0) {
            return this.endOfStream ? -1 : 0;
        }
        int count = Math.min(bufferedCount(), length);
        System.arraycopy(this.buffer, this.readIndex, target, offset, count);
        this.readIndex += count;
        return count;
    }
}
