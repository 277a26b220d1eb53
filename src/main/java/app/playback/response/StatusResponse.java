/*
 * Response holder whose status field the constructor leaves null for callers to set.
 */
package app.playback.response;

public final class StatusResponse extends ResponseBase
{
    public ApiStatusCode status;

    public StatusResponse(Object o)
    {
        super(o);
    }
}
