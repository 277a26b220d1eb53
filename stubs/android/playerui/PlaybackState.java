// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package playerui;

/** Which of the play and pause buttons shows: PLAY while the video stands, PAUSE while it plays, neither while loading. */
public enum PlaybackState {
    PLAY,
    PAUSE,
    INVISIBLE
}
