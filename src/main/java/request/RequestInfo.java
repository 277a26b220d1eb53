package request;

/**
 * Target of one OCSP request thread: URL, its text, port and path, and whether the URL named a path.
 */
public final class RequestInfo {
    public Object url;
    public Object urlString;
    public int port;
    public Object path;
    public boolean hasPath;
}
