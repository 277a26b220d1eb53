/*
 * Inflates a row of four image buttons (playlist, link, share, chapter) into this frame and gives
 * each one a TopButtonClickListener holding this view and an index from 0 to 3. The listener
 * passed to setListener is kept in a public field that those handlers can reach through the view;
 * each visibility setter maps true to VISIBLE and false to GONE.
 */
package jp.co.dortavo.eqplayer.ui.topbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import topbutton.TopButtonClickListener;
import topbutton.TopButtonListener;
import topbutton.TopButtonView;

import com.ixvano.android.dmenunews.R;

public class TopButtonViewImpl extends FrameLayout implements TopButtonView {

    public final ImageView chapterButton;
    public final ImageView linkButton;
    public final ImageView playlistButton;
    public final ImageView shareButton;
    @Nullable
    public TopButtonListener listener;

    public TopButtonViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        // Attaches the inflated layout to this frame, which must happen before the lookups below.
        // An id missing from the layout would leave a null field and fail at setOnClickListener.
        inflate(context, R.layout.ui_top_button_layout, this);
        this.playlistButton = this.findViewById(R.id.topButtonPlaylistButton);
        this.linkButton = this.findViewById(R.id.topButtonLinkButton);
        this.shareButton = this.findViewById(R.id.topButtonShareButton);
        this.chapterButton = this.findViewById(R.id.topButtonChapterButton);

        // Indices follow the buttons: 0 playlist, 1 link, 2 share, 3 chapter.
        this.playlistButton.setOnClickListener(new TopButtonClickListener(this, 0));
        this.linkButton.setOnClickListener(new TopButtonClickListener(this, 1));
        this.shareButton.setOnClickListener(new TopButtonClickListener(this, 2));
        this.chapterButton.setOnClickListener(new TopButtonClickListener(this, 3));
    }

    @Override
    public void setChapterButtonVisibility(boolean visibility) {
        this.chapterButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLinkButtonVisibility(boolean visibility) {
        this.linkButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListener(@NonNull TopButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlaylistButtonVisibility(boolean visibility) {
        this.playlistButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShareButtonVisibility(boolean visibility) {
        this.shareButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibility(boolean val) {
        // The int argument resolves to View.setVisibility(int), not back to this boolean overload,
        // so there is no recursion.
        this.setVisibility(val ? View.VISIBLE : View.GONE);
    }
}
