package playlist;

import android.graphics.Rect;
import android.view.View;

import app.common.CoroutineUtils;
import app.recycler.OffsetDecoration;

public final class PlaylistItemDecoration extends OffsetDecoration {

    public final int spacing;

    public PlaylistItemDecoration(PlaylistView view) {
        // Each item gets 4 dp on both sides, so neighbours sit 8 dp apart.
        this.spacing = (int) CoroutineUtils.dpToPx(4.0f, view.getContext());
    }

    @Override
    public final void getItemOffsets(Rect rect, View view) {
        int spacing = this.spacing;
        rect.set(spacing, 0, spacing, 0);
    }
}
