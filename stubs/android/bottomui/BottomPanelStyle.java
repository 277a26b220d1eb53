// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package bottomui;

import java.util.Optional;

/** The bottom panel's colours; an absent one keeps its look. */
public final class BottomPanelStyle {
    public Optional<Integer> playButtonStyle = Optional.empty();
    public Optional<Integer> pauseButtonStyle = Optional.empty();
    public Optional<Integer> muteButtonStyle = Optional.empty();
    public Optional<Integer> timeTextStyle = Optional.empty();
    public Optional<Integer> settingsButtonStyle = Optional.empty();
    public Optional<Integer> fullScreenButtonStyle = Optional.empty();
}
