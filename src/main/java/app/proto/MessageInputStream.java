/*
 * Streams one message as bytes, keeping it unserialized in pending until a read needs bytes. A
 * read either writes it straight into the caller's array or converts it once into the buffered
 * ByteArrayInputStream; afterwards pending is null, later reads use the buffer, and with both null
 * the stream reports end of input.
 */
package app.proto;

import ads.triggers.EventSender;

import app.util4.SizedMessage;

import com.google.protobuf.b1_2;
import com.google.protobuf.l;
import com.google.protobuf.n_2;
import com.google.protobuf.z_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class MessageInputStream extends InputStream implements EventSender {
    public SizedMessage pending;
    public final b1_2 schema;
    public ByteArrayInputStream buffered;

    public MessageInputStream(SizedMessage message, b1_2 schema) {
        this.pending = message;
        this.schema = schema;
    }

    @Override
    public final int available() {
        // Before conversion the count comes from h(null) on the pending message.
        z_2 message = this.pending;
        if (message != null) {
            return message.h(null);
        }
        ByteArrayInputStream in = this.buffered;
        return in != null ? in.available() : 0;
    }

    @Override
    public final int read() {
        if (this.pending != null) {
            // The first single-byte read turns the whole message into the buffer from i().
            this.buffered = new ByteArrayInputStream(pending.i());
            this.pending = null;
        }
        ByteArrayInputStream in = this.buffered;
        return in != null ? in.read() : -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        z_2 message = this.pending;
        if (message != null) {
            int size = message.h(null);
            // A zero from h(null) ends the stream at once with -1 and drops the message.
            if (size == 0) {
                this.pending = null;
                this.buffered = null;
                return -1;
            } else if (len >= size) {
                Logger logger = n_2.d;
                l output = new l(b, off, size);
                this.pending.j(output);
                if (output.G() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                } else {
                    this.pending = null;
                    this.buffered = null;
                    return size;
                }
            } else {
                this.buffered = new ByteArrayInputStream(this.pending.i());
                this.pending = null;
            }
        }

        ByteArrayInputStream in = this.buffered;
        return in != null ? in.read(b, off, len) : -1;
    }
}
