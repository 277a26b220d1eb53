// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package consumers;

import java.util.function.Consumer;

import jp.co.dortavo.ui.seekbar.PlayerSeekBarLayout;
import seekcontrol.SeekBarStyle;

/** Kind 14: applies a SeekBarStyle to the seek bar layout. */
public final class SeekBarConsumer implements Consumer<SeekBarStyle> {
    private final PlayerSeekBarLayout layout;

    public SeekBarConsumer(PlayerSeekBarLayout layout, int kind) {
        this.layout = layout;
    }

    @Override
    public void accept(SeekBarStyle style) {
        layout.setStyle(style);
    }
}
