package app.playback.response;

/**
 * Accepted auth_mode values; MovieInfo picks the constant whose value equals the response text
 * exactly.
 */
public enum AuthMode
{
    AND("and"),
    OR("or");

    public final String value;

    AuthMode(String value)
    {
        this.value = value;
    }
}
