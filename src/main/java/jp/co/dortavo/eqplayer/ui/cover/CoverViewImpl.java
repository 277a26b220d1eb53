/*
 * Shows a cover over the player: a network-loaded thumbnail, subtitle cues drawn on top, and a
 * click handler on the whole view. The constructor inflates the layout into this frame, looks up
 * both child views, and builds a thumbnail loader around the request queue obtained for the
 * context. setListener only stores the CoverState in a public field.
 */
package jp.co.dortavo.eqplayer.ui.cover;

import app.dispatch2.ComponentContainer;

import app.click.ActionClickListener;

import app.util.LaunchHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.gms.internal.ads.d7_2;
import com.ixvano.android.dmenunews.R;

import java.util.List;

import ef.Cue;

import da.CoroutineUtils;

import q20.CoverView;
import q20.CoverState;

public class CoverViewImpl extends FrameLayout implements CoverView {

    public CoverState listener;
    public final NetworkImageView thumbnailView;
    public final SubtitleView subtitleView;
    public final ComponentContainer thumbnailLoader;

    public CoverViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        inflate(context, R.layout.view_cover, this);
        // These lookups must come after inflate, because the children exist only once the layout
        // is attached to this view.
        this.thumbnailView = findViewById(R.id.cover_image);
        this.subtitleView = findViewById(R.id.cover_subtitle);

        d7_2 requestQueue = CoroutineUtils.getRequestQueue(context);
        this.thumbnailLoader = new ComponentContainer(requestQueue, new LaunchHelper(26));
        setOnClickListener(new ActionClickListener(this, 11));
    }

    @Override
    public void setCues(List<Cue> cues) {
        subtitleView.setCues(cues);
    }

    @Override
    public void setListener(CoverState listener) {
        this.listener = listener;
    }

    /**
     * Sets the bottom padding and resets left, top and right to zero.
     */
    public void setSubtitleBottomPadding(int padding) {
        subtitleView.setPadding(0, 0, 0, padding);
    }

    /**
     * Changes only the bottom padding and keeps the left, top and right values; no margin is
     * touched.
     */
    public void setSubtitleMarginBottom(int other) {
        subtitleView.setPadding(subtitleView.getPaddingLeft(), subtitleView.getPaddingTop(),
                subtitleView.getPaddingRight(), other);
    }

    @Override
    public void setThumbnailVisibility(boolean visibility) {
        int state = visibility ? View.VISIBLE : View.GONE;
        thumbnailView.setVisibility(state);
    }
}
