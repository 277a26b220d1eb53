// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package playerui;

import java.util.Optional;

import bottomui.BottomPanelStyle;
import centerui.CenterPanelStyle;
import seekcontrol.SeekBarStyle;

/** The player's colours by part; an absent part keeps its look. The ad controller's style is its mute icon's colour. */
public final class PlayerStyle {
    public Optional<CenterPanelStyle> centerPanelStyle = Optional.empty();
    public Optional<BottomPanelStyle> bottomPanelStyle = Optional.empty();
    public Optional<SeekBarStyle> seekBarStyle = Optional.empty();
    public Optional<Integer> adControllerStyle = Optional.empty();
}
