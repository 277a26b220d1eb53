/*
 * Ad skip button that inflates its own layout and starts out GONE. Each setState call takes the
 * label, the visibility and the enabled flag from an AdSkipState.
 */
package jp.co.dortavo.adplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads3.AdSkipState;
import app.util.LaunchHelper;

import com.ixvano.android.dmenunews.R;

public class AdSkipButton extends FrameLayout {
    public final TextView skipText;
    public static final LaunchHelper launchHelper;

    public AdSkipButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(this.getContext(), R.layout.player_skip_button_layout, this);
        this.setVisibility(8);
        this.skipText = this.findViewById(R.id.movieAdUiSkipText);
    }

    static {
        launchHelper = new LaunchHelper(24);
    }

    public void setState(@NonNull AdSkipState state) {
        // If createIcon yields nothing, the label is set to an empty string.
        this.skipText.setText((CharSequence) state.createIcon(this.getContext()).orElse(""));
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.setVisibility(state.isVisible() ? 0 : 8);
        this.setEnabled(state.isSkippable());
    }
}
