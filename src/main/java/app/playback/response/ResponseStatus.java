/*
 * Values of response_status; TokenFieldSetter maps the numeric text to the constant with the same
 * code, so "2004" becomes EXPIRED.
 */
package app.playback.response;

/**
 * API レスポンスの response_status 要素
 */
public enum ResponseStatus
{
    OK                  (2000),
    RESTRICTED_DOMAIN   (2001),
    RESTRICTED_IP       (2002),
    PRE_PUBLISH         (2003),
    EXPIRED             (2004);

    public final int code;

    ResponseStatus(int t)
    {
        code = t;
    }
}
