// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package seekcontrol;

import java.util.Optional;

/** The seek bar's colours; an absent one keeps its look. */
public final class SeekBarStyle {
    public Optional<Integer> progressColor = Optional.empty();
    public Optional<Integer> adMarkColor = Optional.empty();
    public Optional<Integer> thumbColor = Optional.empty();
}
