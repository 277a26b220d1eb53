// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package playerui;

import android.view.View;
import android.widget.ImageView;

/** Whether the live cover shows over the video. */
public final class LiveCoverViewState {
    public final boolean visible;

    public LiveCoverViewState(boolean visible) {
        this.visible = visible;
    }

    public void applyTo(ImageView cover) {
        cover.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
