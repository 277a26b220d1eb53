/*
 * Consumer that turns an API outcome into a boolean answer for delegate. Kind 1 passes true
 * whatever the item is. Kind 0 and every other kind treat the item as a WebApiException, dispatch
 * an ERROR event carrying it on the owner's playback state, then pass false. EventConsumer uses
 * kind 0 for concurrent-access errors, and kinds 1 and 2 for period-check success and failure.
 */
package app.playback3;

import java.util.function.Consumer;

import jp.co.dortavo.eqplayer.core.httpapi.WebApiException;

import app.event2.ErrorResult;

import app.state.FullscreenMode;

public final class ErrorForwarder implements Consumer {
    public final int kind;
    public final Consumer delegate;
    public final PlayerController owner;

    public ErrorForwarder(PlayerController owner, Consumer delegate, int type) {
        this.kind = type;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                WebApiException webApiException = (WebApiException) item;
                this.owner.playbackState.dispatchEvent(FullscreenMode.ERROR, new ErrorResult(webApiException));
                this.delegate.accept(false);
                return;
            case 1:
                this.delegate.accept(true);
                return;
            default:
                WebApiException webApiException2 = (WebApiException) item;
                this.owner.playbackState.dispatchEvent(FullscreenMode.ERROR, new ErrorResult(webApiException2));
                this.delegate.accept(false);
                return;
        }
    }
}
