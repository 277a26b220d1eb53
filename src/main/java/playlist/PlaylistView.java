/*
 * Inflates view_playlist into this FrameLayout, keeping its title text view and RecyclerView,
 * wiring the close button to an ActionClickListener and adding a PlaylistItemDecoration. It also
 * builds a ComponentContainer from the context's request queue; the OverlayBinder stays null until
 * setViewInterface supplies one.
 */
package playlist;

import app.click.ActionClickListener;
import app.common.CoroutineUtils;
import app.dispatch2.ComponentContainer;
import app.suspend2.ContextHolder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.d7_2;
import com.ixvano.android.dmenunews.R;

public final class PlaylistView extends FrameLayout {

    public OverlayBinder viewInterface;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final ComponentContainer imageLoader;

    public PlaylistView(Context context) {
        super(context, null, 0, 0);
        this.viewInterface = null;
        View.inflate(context, R.layout.view_playlist, this);
        // Must follow the inflate call, since these ids are looked up among the children it adds.
        this.titleView = (TextView) findViewById(R.id.playlist_title_view);
        this.recyclerView = (RecyclerView) findViewById(R.id.playlist_recycler_view);
        ((ImageView) findViewById(R.id.playlist_close_button)).setOnClickListener(new ActionClickListener(this, 20));
        d7_2 requestQueue = CoroutineUtils.getRequestQueue(getContext());
        this.imageLoader = new ComponentContainer(requestQueue, new ContextHolder(15));
        this.recyclerView.g(new PlaylistItemDecoration(this));
    }

    public void setViewInterface(OverlayBinder viewInterface) {
        this.viewInterface = viewInterface;
    }
}
