/*
 * A frame layout that inflates the share layout and wires the close button and the three share
 * buttons to ShareButtonClickListener with ids 0 to 3. Callers choose which share buttons show
 * with setItems and their icon size with setStyle. Clicks go to whatever SearchFieldController was
 * last passed to setListener.
 */
package app.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Set;

public final class ShareButtonsView extends FrameLayout {
    public final View facebookButton;
    /**
     * Null until setListener is called; while null, button clicks have no effect.
     */
    public SearchFieldController listener;
    public final View lineButton;
    public final View twitterButton;

    public ShareButtonsView(Context context) {
        super(context, null, 0, 0);
        // Inflating with this as the root adds the children to this view, so the findViewById
        // calls below can find them.
        View.inflate(context, com.ixvano.android.dmenunews.R.layout.view_share, this);
        View closeButton = findViewById(com.ixvano.android.dmenunews.R.id.share_close_button);
        this.facebookButton = findViewById(com.ixvano.android.dmenunews.R.id.share_fb_button);
        this.twitterButton = findViewById(com.ixvano.android.dmenunews.R.id.share_twitter_button);
        this.lineButton = findViewById(com.ixvano.android.dmenunews.R.id.share_line_button);
        // Ids must match the listener's cases: 0 closes, 1 Facebook, 2 Twitter, 3 LINE.
        closeButton.setOnClickListener(new ShareButtonClickListener(this, 0));
        this.facebookButton.setOnClickListener(new ShareButtonClickListener(this, 1));
        this.twitterButton.setOnClickListener(new ShareButtonClickListener(this, 2));
        this.lineButton.setOnClickListener(new ShareButtonClickListener(this, 3));
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so a hidden button takes no space; an empty set hides
     * all three, and the close button is never changed.
     */
    public void setItems(Set<ShareTarget> set) {
        this.facebookButton.setVisibility(set.contains(ShareTarget.FACEBOOK) ? 0 : 8);
        this.twitterButton.setVisibility(set.contains(ShareTarget.TWITTER) ? 0 : 8);
        this.lineButton.setVisibility(set.contains(ShareTarget.LINE) ? 0 : 8);
    }

    public void setListener(SearchFieldController searchFieldController) {
        this.listener = searchFieldController;
    }

    public void setStyle(app.icons.ButtonSize buttonSize) {
        int dimenRes;
        // Looks up the label for this size: ordinal 1 gives 2 (small) and ordinal 2 gives 3
        // (minimum), while ordinal 0 gives label 1 and falls to the medium default.
        int styleIndex = ShareIconSizeSwitchMap.$SwitchMap$app$icons$ButtonSize[buttonSize.ordinal()];
        if (styleIndex == 2) {
            dimenRes = com.ixvano.android.dmenunews.R.dimen.share_icon_size_small;
        } else if (styleIndex == 3) {
            dimenRes = com.ixvano.android.dmenunews.R.dimen.share_icon_size_minimum;
        } else {
            dimenRes = com.ixvano.android.dmenunews.R.dimen.share_icon_size_medium;
        }
        // One pixel size is applied to the width and height of all three share buttons; the close
        // button keeps its size.
        int dimensionPixelSize = getResources().getDimensionPixelSize(dimenRes);
        View facebook = this.facebookButton;
        ViewGroup.LayoutParams facebookParams = facebook.getLayoutParams();
        facebookParams.width = dimensionPixelSize;
        facebookParams.height = dimensionPixelSize;
        // Reassigning the edited params makes the view request a new layout at the new size; the
        // same is done for the other two buttons.
        facebook.setLayoutParams(facebookParams);
        View twitter = this.twitterButton;
        ViewGroup.LayoutParams twitterParams = twitter.getLayoutParams();
        twitterParams.width = dimensionPixelSize;
        twitterParams.height = dimensionPixelSize;
        twitter.setLayoutParams(twitterParams);
        View line = this.lineButton;
        ViewGroup.LayoutParams lineParams = line.getLayoutParams();
        lineParams.width = dimensionPixelSize;
        lineParams.height = dimensionPixelSize;
        line.setLayoutParams(lineParams);
    }
}
