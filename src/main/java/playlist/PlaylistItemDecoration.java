/*
 * Gives every RecyclerView item 4dp of horizontal inset on both sides and none vertically, so
 * neighbouring items sit 8dp apart.
 */
package playlist;

import android.graphics.Rect;
import android.view.View;

import app.common.CoroutineUtils;
import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public PlaylistItemDecoration(PlaylistView view) {
        this.spacing = (int) CoroutineUtils.dpToPx(4.0f, view.getContext());
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = this.spacing;
        rect.set(spacing, 0, spacing, 0);
    }
}
