package jp.co.dortavo.ui.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.android.dmenunews.R;

public class PlayerErrorView extends RelativeLayout {
    public final TextView messageText;
    public boolean visibilityAllowed;

    public PlayerErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        visibilityAllowed = true;

        inflate(getContext(), R.layout.player_error_layout, this);

        messageText = findViewById(R.id.movieAdUiErrorMessageText);
    }

    /**
     * Showing (VISIBLE) always goes through. Hiding works only while visibilityAllowed is
     * true, so clearing the flag keeps the error on screen.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE || visibilityAllowed) {
            super.setVisibility(visibility);
        }
    }
}
