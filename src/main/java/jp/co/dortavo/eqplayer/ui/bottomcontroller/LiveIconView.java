package jp.co.dortavo.eqplayer.ui.bottomcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvano.android.dmenunews.R;

/**
 * Frame whose only behaviour is inflating the live-icon layout into itself. Its click listener and
 * activated state are set by the view that owns it.
 */
public class LiveIconView extends FrameLayout {
    public LiveIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.view_bottom_controller_live_icon, this);
    }
}
