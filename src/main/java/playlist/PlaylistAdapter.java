/*
 * Binds PlaylistItem entries from the caller's list into PlaylistViewHolder rows inflated from
 * view_playlist_item. Each bound row gets an IndexedClickListener carrying the adapter and its
 * position, while the title is set to empty text and the time text comes from fixed arguments.
 */
package playlist;

import app.common.CoroutineUtils;
import app.dispatch2.ComponentContainer;
import app.listeners.IndexedClickListener;
import app.playback2.ActionConsumer;
import app.player.ui.PlaylistItem;
import app.recycler.SettingsCollectorState;
import app.recycler.TrackAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.ixvano.android.dmenunews.R;

import java.util.ArrayList;

public final class PlaylistAdapter extends TrackAdapter {

    public final ComponentContainer imageLoader;
    /**
     * Held by reference, not copied, so getItemCount follows changes the caller makes to this
     * list.
     */
    public final ArrayList items;
    public final ActionConsumer clickListener;

    public PlaylistAdapter(ComponentContainer imageLoader, ArrayList list, ActionConsumer consumer) {
        this.imageLoader = imageLoader;
        this.items = list;
        this.clickListener = consumer;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(SettingsCollectorState holder, int position) {
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
        ArrayList arrayList = this.items;
        // A position beyond the list leaves the row unbound.
        if (position < arrayList.size()) {
            PlaylistItem item = (PlaylistItem) arrayList.get(position);
            NetworkImageView thumbnail = viewHolder.thumbnail;
            item.getClass();
            viewHolder.timeView.setText(CoroutineUtils.formatTime(2, 0));
            viewHolder.titleView.setText("");
            // The listener captures the bind-time position, so a row rebound later gets a new
            // listener.
            viewHolder.itemView.setOnClickListener(new IndexedClickListener(this, position, 3));
        }
    }

    @Override
    public final SettingsCollectorState onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_playlist_item, viewGroup, false);
        return new PlaylistViewHolder(inflate);
    }
}
