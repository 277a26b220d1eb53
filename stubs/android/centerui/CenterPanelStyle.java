// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package centerui;

import java.util.Optional;

/** The center panel's button colours; an absent one keeps its look. */
public final class CenterPanelStyle {
    public Optional<Integer> playButtonStyle = Optional.empty();
    public Optional<Integer> pauseButtonStyle = Optional.empty();
    public Optional<Integer> seekButtonStyle = Optional.empty();
}
