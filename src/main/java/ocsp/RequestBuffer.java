/*
 * Byte buffer for building an HTTP request; writeString encodes with the platform default charset.
 */
package ocsp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class RequestBuffer extends ByteArrayOutputStream {
    public RequestBuffer() {
    }

    public final void writeString(String str) throws IOException {
        write(str.getBytes());
    }
}
