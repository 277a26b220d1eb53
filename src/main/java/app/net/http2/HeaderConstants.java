/*
 * Prebuilt HTTP/2 header fields that are shared across requests: the https and http schemes, the
 * POST and GET methods, a gRPC content type, and te: trailers. The static initializer creates each
 * one once when the class loads, so callers reuse the same instances.
 */
package app.net.http2;

import app.events2.MediaTypes;

import frames.HeaderField;

public abstract class HeaderConstants {
    public static final HeaderField schemeHttps;
    public static final HeaderField schemeHttp;
    public static final HeaderField methodPost;
    public static final HeaderField methodGet;
    public static final HeaderField contentTypeGrpc;
    public static final HeaderField teTrailers;

    static {
        schemeHttps = new HeaderField(HeaderField.targetScheme, "https");
        schemeHttp = new HeaderField(HeaderField.targetScheme, "http");
        methodPost = new HeaderField(HeaderField.targetMethod, "POST");
        methodGet = new HeaderField(HeaderField.targetMethod, "GET");
        contentTypeGrpc = new HeaderField(MediaTypes.grpc.value, "application/grpc");
        teTrailers = new HeaderField("te", "trailers");
    }
}
