/*
 * Caches the thumbnail, time and title views of one playlist row, found once from the row view so
 * that binding does not search the view hierarchy again.
 */
package playlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.ixvano.android.dmenunews.R;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {

    public final NetworkImageView thumbnail;
    public final TextView timeView;
    public final TextView titleView;

    public PlaylistViewHolder(View view) {
        super(view);
        this.thumbnail = (NetworkImageView) view.findViewById(R.id.playlist_item_image);
        this.timeView = (TextView) view.findViewById(R.id.playlist_item_time);
        this.titleView = (TextView) view.findViewById(R.id.playlist_item_title);
    }
}
