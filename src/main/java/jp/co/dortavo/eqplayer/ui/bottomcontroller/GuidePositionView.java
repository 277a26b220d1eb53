/*
 * Frame that inflates the position-guide layout and forwards setText to its single TextView. Its
 * horizontal placement is set from outside with setX.
 */
package jp.co.dortavo.eqplayer.ui.bottomcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvano.android.dmenunews.R;

public class GuidePositionView extends FrameLayout {
    public final TextView positionGuideText;

    public GuidePositionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.view_bottom_controller_position_guide, this);
        this.positionGuideText = this.findViewById(R.id.position_guide_text);
    }

    public void setText(String text) {
        this.positionGuideText.setText(text);
    }
}
