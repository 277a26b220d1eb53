/*
 * Sends one OCSP request over HTTP on its own thread and reports the outcome through the callback.
 * run repeats connect, sendRequest and HttpResponse parsing with non-blocking socket channels and
 * selector timeouts. It follows up to 20 redirects by building a new instance for the Location URL
 * and calling that instance's connect and sendRequest on this thread. A 200 body is parsed as an
 * OCSPResp; other statuses and I/O failures become an OcspRequestException, each with a single
 * finishRequest call unless an unchecked error escapes.
 */
package ocsp;

import android.net.TrafficStats;
import android.util.Base64;

import callback.OcspCallbackHolder;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPResp;
import request.RequestInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Objects;

public final class OcspRequestThread extends Thread {
    /**
     * Used directly by connect; the URL's host only fills the Host header.
     */
    public final InetAddress address;
    public final OcspCallbackHolder callback;
    public final OCSPReq requestData;
    public final RequestInfo requestInfo = new RequestInfo();
    public final int requestId;
    /**
     * When true, the request is always sent as POST; otherwise GET is used if the encoded URL is
     * short enough.
     */
    public final boolean usePost;

    public OcspRequestThread(int requestId, OCSPReq requestData, URL url, InetAddress inetAddress, boolean usePost, OcspCallbackHolder ocspCallbackHolder) {
        this.requestData = requestData;
        this.address = inetAddress;
        this.usePost = usePost;
        this.callback = ocspCallbackHolder;
        this.requestId = requestId;
        RequestInfo requestInfo = this.requestInfo;
        requestInfo.url = url;
        requestInfo.urlString = url.toString();
        // URL.getPort returns -1 when the URL names no port, so the HTTP default 80 is used; the
        // scheme is not consulted.
        this.requestInfo.port = ((URL) this.requestInfo.url).getPort();
        if (this.requestInfo.port == -1) {
            this.requestInfo.port = 80;
        }
        this.requestInfo.path = ((URL) this.requestInfo.url).getPath();
        // An absent path becomes "/" with hasPath false, which makes GET requests start at the
        // root.
        if (this.requestInfo.path == null || this.requestInfo.path.equals("")) {
            this.requestInfo.path = "/";
            this.requestInfo.hasPath = false;
            return;
        }
        this.requestInfo.hasPath = true;
    }

    /**
     * Builds the whole HTTP request in memory, then waits for the channel to become writable and
     * writes it in one call. Throws IOException if encoding fails, if no writable key arrives
     * within 10 ms, or if the thread is interrupted.
     */
    public final void sendRequest(SocketChannel socketChannel) throws IOException {
        int i = this.requestId;
        OcspUtil.logSession(i);
        InetAddress inetAddress = this.address;
        inetAddress.toString();
        OCSPReq holder = this.requestData;
        RequestBuffer requestBuffer = new RequestBuffer();
        try {
            // Base64.NO_WRAP keeps the encoding on one line with no line breaks.
            byte[] encoded = Base64.encode(holder.getEncoded(), Base64.NO_WRAP);
            String base64Request = new String(encoded, Charset.forName("UTF-8"));
            // The DER request is Base64-encoded and then URL-encoded, because a GET carries it as
            // a path segment.
            String urlEncodedRequest = URLEncoder.encode(base64Request, "UTF-8");
            // GET is only used when POST is not required and the request URL fits in 255 bytes
            boolean sendGet = false;
            if (!this.usePost) {
                String appendPath = OcspUtil.appendPath((String) this.requestInfo.urlString, urlEncodedRequest);
                if (appendPath == null || appendPath.length() == 0) {
                    throw new IOException("Failed to encode OCSP request.");
                }
                // The check counts UTF-8 bytes of the full URL with the request appended, so 255
                // bytes still uses GET and 256 switches to POST.
                sendGet = appendPath.getBytes(Charset.forName("UTF-8")).length <= 255;
            }
            if (sendGet) {
                if (this.requestInfo.hasPath) {
                    // Drops one trailing slash so that exactly one slash joins the path and the
                    // request: path "/ocsp/" yields "GET /ocsp/<request> HTTP/1.1".
                    if (((String) this.requestInfo.path).endsWith("/")) {
                        RequestInfo requestInfo = this.requestInfo;
                        requestInfo.path = ((String) requestInfo.path).substring(0, ((String) this.requestInfo.path).length() - 1);
                    }
                    OcspUtil.logSession(i);
                    requestBuffer.writeString("GET " + ((String) this.requestInfo.path) + "/" + urlEncodedRequest + " HTTP/1.1\r\n");
                } else {
                    OcspUtil.logSession(i);
                    requestBuffer.writeString("GET /" + urlEncodedRequest + " HTTP/1.1\r\n");
                }
                requestBuffer.write("Content-Type: application/ocsp-request\r\n".getBytes());
                requestBuffer.write("Accept: application/ocsp-response\r\n".getBytes());
                requestBuffer.writeString("User-Agent: " + OcspUtil.USER_AGENT + "\r\n");
                requestBuffer.writeString("Host: " + ((URL) this.requestInfo.url).getHost() + "\r\n");
                requestBuffer.write("\r\n".getBytes());
            } else {
                OcspUtil.logSession(i);
                Object path = this.requestInfo.path;
                // POST sends the raw DER bytes as the body, with Content-Length set to their
                // count, to the full path from the URL.
                requestBuffer.writeString("POST " + ((String) this.requestInfo.path) + " HTTP/1.1\r\n");
                requestBuffer.write("Content-Type: application/ocsp-request\r\n".getBytes());
                requestBuffer.write("Accept: application/ocsp-response\r\n".getBytes());
                requestBuffer.writeString("Content-Length: " + holder.getEncoded().length + "\r\n");
                requestBuffer.writeString("User-Agent: " + OcspUtil.USER_AGENT + "\r\n");
                requestBuffer.writeString("Host: " + ((URL) this.requestInfo.url).getHost() + "\r\n");
                requestBuffer.write("\r\n".getBytes());
                requestBuffer.write(holder.getEncoded());
            }
        } catch (IOException unused) {
            OcspUtil.logSession(i);
            throw new IOException("Failed to create OutputStream.");
        }
        byte[] byteArray = requestBuffer.toByteArray();
        ByteBuffer wrap = ByteBuffer.wrap(byteArray);
        requestBuffer.close();
        // select waits at most 10 ms for writability.
        Selector selector = Selector.open();
        try {
            socketChannel.register(selector, SelectionKey.OP_WRITE);
        } catch (IOException e) {
            selector.close();
            throw e;
        }
        // Only keys ready within this wait are examined; if none is writable, the loop ends and
        // the method throws.
        selector.select(10);
        Iterator<SelectionKey> it = selector.selectedKeys().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (Thread.interrupted()) {
                break;
            } else {
                SelectionKey next = it.next();
                it.remove();
                if (next.isWritable()) {
                    try {
                        socketChannel.write(wrap);
                    } catch (IOException e) {
                        selector.close();
                        throw e;
                    }
                    OcspUtil.logSession(i);
                    Objects.toString(inetAddress);
                    selector.close();
                    return;
                }
            }
        }
        selector.close();
        OcspUtil.logSession(this.requestId);
        Objects.toString(inetAddress);
        throw new IOException("write failed.");
    }

    /**
     * Opens a non-blocking channel, starts connecting to address and port, and waits up to
     * CONNECT_TIMEOUT for it to become connectable. On success the open channel is returned and
     * the caller must close it. On timeout, interruption or a failed finishConnect, the channel is
     * closed and an IOException is thrown.
     */
    public final SocketChannel connect() throws IOException {
        int i = this.requestId;
        OcspUtil.logSession(i);
        InetAddress inetAddress = this.address;
        inetAddress.toString();
        Selector selector = Selector.open();
        SocketChannel channel = SocketChannel.open();
        try {
            channel.configureBlocking(false);
            channel.connect(new InetSocketAddress(inetAddress, this.requestInfo.port));
            channel.register(selector, SelectionKey.OP_CONNECT);
        } catch (IOException e) {
            channel.close();
            selector.close();
            throw e;
        }
        selector.select(OcspUtil.CONNECT_TIMEOUT);
        Iterator<SelectionKey> it = selector.selectedKeys().iterator();
        // Thread.interrupted clears the interrupt flag, so an interruption here ends the wait as a
        // connect failure.
        while (it.hasNext() && !Thread.interrupted()) {
            SelectionKey next = it.next();
            it.remove();
            if (next.isConnectable()) {
                boolean connected;
                try {
                    // finishConnect returns false while the connection is still pending, which
                    // this code treats as failure rather than waiting again.
                    connected = channel.finishConnect();
                } catch (IOException e) {
                    channel.close();
                    selector.close();
                    throw e;
                }
                if (connected) {
                    OcspUtil.logSession(i);
                    Objects.toString(inetAddress);
                    selector.close();
                    return channel;
                }
                channel.close();
                selector.close();
                OcspUtil.logSession(this.requestId);
                Objects.toString(inetAddress);
                throw new IOException("connect failed.");
            }
        }
        channel.close();
        selector.close();
        OcspUtil.logSession(this.requestId);
        Objects.toString(inetAddress);
        throw new IOException("connect failed.");
    }

    @Override // java.lang.Thread
    public final void run() {
        SocketChannel socketChannel;
        RequestInfo requestInfo = this.requestInfo;
        int i = this.requestId;
        OcspUtil.logSession(i);
        // Sets the thread's traffic tag to 0 when it reads -1; the tag is cleared on every exit
        // path of run.
        if (TrafficStats.getThreadStatsTag() == -1) {
            TrafficStats.setThreadStatsTag(0);
        }
        int redirectCount = 0;
        SocketChannel channel = null;
        // A redirect replaces target with one built from the Location URL, so its host, port,
        // path and address are all taken from that URL. Its methods run on this thread.
        OcspRequestThread target = this;
        while (true) {
            try {
                // The check runs before each attempt: after the twentieth redirect the count is
                // 20, so that redirect's target is not contacted and the request fails.
                if (redirectCount >= 20) {
                    OcspUtil.logSession(i);
                    this.callback.finishRequest(this.requestId, null, new OcspRequestException("Failed to send OCSP request. Redirect count limit over"));
                    break;
                }
                channel = target.connect();
                target.sendRequest(channel);
                // HttpResponse reads the whole response and closes its stream; the channel itself
                // is closed on the next line.
                HttpResponse httpResponse = new HttpResponse(new SocketInputStream(channel));
                channel.close();
                int statusCode = httpResponse.statusCode;
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    // A body that OCSPResp cannot parse throws IOException, which is reported
                    // below as a generic send failure.
                    this.callback.finishRequest(this.requestId, new OCSPResp(httpResponse.body), null);
                    break;
                } else if (statusCode == HttpURLConnection.HTTP_MULT_CHOICE || statusCode == HttpURLConnection.HTTP_MOVED_PERM
                        || statusCode == HttpURLConnection.HTTP_MOVED_TEMP || statusCode == HttpURLConnection.HTTP_SEE_OTHER) {
                    String location = (String) httpResponse.headers.get("location");
                    // Stores the raw Location on this instance's requestInfo, not on the redirect
                    // target.
                    requestInfo.urlString = location;
                    if (location == null) {
                        OcspUtil.logSession(i);
                        this.callback.finishRequest(this.requestId, null, new OcspRequestException("Failed to send OCSP request. response code : " + httpResponse.statusCode));
                        break;
                    }
                    // Location is resolved against the current target's URL, so a relative value
                    // such as "/next" keeps that host and port.
                    URL url = new URL((URL) target.requestInfo.url, location);
                    // The new host is resolved here on this thread; an unknown host raises an
                    // IOException and ends the request as a send failure.
                    target = new OcspRequestThread(this.requestId, this.requestData, url, InetAddress.getByName(url.getHost()), this.usePost, this.callback);
                    redirectCount++;
                } else {
                    OcspUtil.logSession(i);
                    this.callback.finishRequest(this.requestId, null, new OcspRequestException("Failed to send OCSP request. response code : " + httpResponse.statusCode));
                    break;
                }
            } catch (IOException unused) {
                OcspUtil.logSession(i);
                this.callback.finishRequest(this.requestId, null, new OcspRequestException("Failed to send OCSP request."));
                socketChannel = channel;
                break;
            } catch (Throwable throwable) {
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException ignored) {
                    }
                }
                TrafficStats.clearThreadStatsTag();
                OcspUtil.logSession(i);
                throw throwable;
            }
        }
        // Closes the last channel after any break; closing an already closed channel has no
        // effect.
        socketChannel = channel;
        if (socketChannel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        TrafficStats.clearThreadStatsTag();
        OcspUtil.logSession(i);
    }
}
