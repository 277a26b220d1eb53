// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package playerui;

import java.util.Optional;
import java.util.function.Consumer;

import jp.co.dortavo.ui.playerview.PlayerView;

/** The player view's listener: the controls' taps, each told once whichever panel was tapped. */
public interface PlayerMenuListener {
    void onPlay();

    void onPause();

    /** A seek to the given second (seek bar) or by the given seconds (the 10-second buttons, relative). */
    void onSeek(long sec, boolean relative);

    void onMute(boolean mute);

    void onSettings();

    void onFullScreen();

    void onSkip();

    /** Hands the action to the menu listener of the player view that owns the tapped panel. */
    static void send(Optional<?> panelOwner, Consumer<PlayerMenuListener> action) {
        panelOwner.ifPresent(owner -> ((PlayerView) owner).listener.ifPresent(action));
    }
}
