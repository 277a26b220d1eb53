/*
 * Numeric status codes an API call can report; each constant keeps its wire value in the public
 * field code, so VIEWING_POSSIBLE carries 201.
 */
package app.playback.response;

/**
 * API のステータスコード
 */
public enum ApiStatusCode
{
    NORMAL_TERMINATION      (200),
    VIEWING_POSSIBLE        (201),
    VIEWING_NOT_POSSIBLE    (202),
    TYPE_INCORRECT          (210),
    CALLBACK_REQUIRED       (220),
    MODE_ID_INCORRECT       (230),
    APP_NAME_INCORRECT      (240),
    PARAMETER_INCORRECT     (500);

    public final int code;

    ApiStatusCode(int i)
    {
        code = i;
    }
}
