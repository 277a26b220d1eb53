/*
 * Reads one HTTP/1.x response from a SocketInputStream inside the constructor: the status line,
 * then headers, then a body sized by Content-Length or decoded from chunked transfer encoding.
 * Results land in statusCode, headers and body, and the stream is closed afterwards whatever
 * happens. An IOException during parsing is swallowed and leaves whatever fields were already set,
 * so callers must check statusCode rather than expect an exception.
 */
package ocsp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpResponse {
    /**
     * With Pattern.DOTALL, '.' also matches line breaks. Header names are printable ASCII
     * up to the first colon, and leading spaces or tabs are dropped from the value.
     */
    public static final Pattern HEADER_PATTERN = Pattern.compile("^([\\x20-\\x7E]*?):[\t ]*(.*)", Pattern.DOTALL);
    /**
     * Captures the leading hex digits of a chunk-size line; anything after them, such as chunk
     * extensions, falls into group 2 and is ignored.
     */
    public static final Pattern HEX_CHUNK_PATTERN = Pattern.compile("^([0-9a-fA-F]*)(.*)", Pattern.DOTALL);
    /**
     * Matches a status line made of the version, a space, a three-digit code, a space and the
     * reason text.
     */
    public static final Pattern STATUS_PATTERN = Pattern.compile("^([\\x20-\\x7E]*?) (\\d{3}) (.*)", Pattern.DOTALL);
    public byte[] body = new byte[0];
    public final SocketInputStream input;
    public final LinkedHashMap headers = new LinkedHashMap();
    /**
     * Stays -1 if the status line is missing, malformed or not HTTP/1.x, or if reading fails.
     */
    public int statusCode = -1;

    public HttpResponse(SocketInputStream socketInputStream) {
        this.input = socketInputStream;
        try {
            try {
                this.statusCode = parseStatusCode(readLine());
                this.headers.putAll(readHeaders());
                String contentLength = (String) this.headers.get("content-length");
                // Content-Length takes priority; a missing or empty value falls back to chunked
                // decoding, and with neither the body stays empty.
                if (contentLength == null || "".equals(contentLength)) {
                    String transferEncoding = (String) this.headers.get("transfer-encoding");
                    if (transferEncoding != null && "chunked".equals(transferEncoding.toLowerCase())) {
                        this.body = readChunkedBody();
                    }
                } else {
                    int parseInt = Integer.parseInt(contentLength);
                    if (parseInt > 0) {
                        this.body = readFixedBody(parseInt);
                    }
                }
            } catch (IOException e) {
                e.toString();
            }
        } finally {
            try {
                socketInputStream.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * For "HTTP/1.1 200 OK", group 1 is "HTTP/1.1" and group 2 is "200", giving 200; a null line,
     * or a version not starting with HTTP/1., gives -1.
     */
    public static int parseStatusCode(String line) {
        if (line != null) {
            Matcher matcher = STATUS_PATTERN.matcher(line);
            if (matcher.find() && matcher.group(1).toUpperCase().startsWith("HTTP/1.")) {
                return Integer.valueOf(matcher.group(2)).intValue();
            }
        }
        return -1;
    }

    public final String readLine() throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int read = this.input.read();
            // Only CRLF ends a line, and both characters are dropped; a bare LF stays in the text.
            // End of stream returns what was collected so far, possibly an empty string.
            if (read == 10 && sb.length() > 0 && sb.charAt(sb.length() - 1) == '\r') {
                sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            } else if (read == -1) {
                return sb.toString();
            } else {
                sb.append((char) read);
            }
        }
    }

    public final byte[] readFixedBody(int length) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        do {
            int read = this.input.read(chunk);
            if (read < 0) {
                break;
            }
            byteArrayOutputStream.write(chunk, 0, read);
        } while (length != byteArrayOutputStream.size());
        return byteArrayOutputStream.toByteArray();
    }

    public final byte[] readChunkedBody() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (true) {
            String readLine = readLine();
            // An empty line or a chunk size of zero ends the body. A size line with no hex digits
            // fails parseInt and becomes an IOException; "1a" means 26 data bytes.
            if ("".equals(readLine)) {
                break;
            }
            Matcher matcher = HEX_CHUNK_PATTERN.matcher(readLine);
            if (matcher.find()) {
                int chunkSize;
                try {
                    chunkSize = Integer.parseInt(matcher.group(1), 16);
                } catch (NumberFormatException e) {
                    throw new IOException("Invalid chunk size.");
                }
                if (chunkSize <= 0) {
                    break;
                }
                int total = 0;
                while (total < chunkSize) {
                    int read = this.input.read(chunk, 0, Math.min(chunk.length, chunkSize - total));
                    if (read < 0) {
                        throw new IOException("Unexpected end of chunked body.");
                    }
                    total += read;
                    byteArrayOutputStream.write(chunk, 0, read);
                }
                // Consumes the CRLF that follows each chunk's data.
                readLine();
            }
        }
        this.input.close();
        return byteArrayOutputStream.toByteArray();
    }

    public final LinkedHashMap readHeaders() throws IOException {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        while (true) {
            String readLine = readLine();
            if (readLine.length() == 0) {
                return linkedHashMap;
            }
            Matcher matcher = HEADER_PATTERN.matcher(readLine);
            if (matcher.find()) {
                // Names are lowercased for case-insensitive lookup, and a repeated header replaces
                // the earlier value.
                linkedHashMap.put(matcher.group(1).toLowerCase(), matcher.group(2));
            }
        }
    }
}
