/*
 * A resolution button drawn as a frame image with a label on top. The label is added after the
 * image, so it draws above it. setStyle picks a font size from a dimension resource by ButtonSize.
 * The label then auto-sizes uniformly up to that size.
 */
package app.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.dmenunews.R;

import utils.CoroutineUtils;

import buttons.ButtonSize;

public final class ResolutionButton extends FrameLayout {
    public final TextView resolutionText;

    public ResolutionButton(Context context) {
        super(context, null, 0, 0);
        this.resolutionText = new TextView(context);
        ImageView iconView = new ImageView(context);
        addView(iconView);
        addView(resolutionText);
        // dpToPx turns 4 dp into pixels for this context, so the side padding scales with screen
        // density.
        int padding = (int) CoroutineUtils.dpToPx(4.0F, context);
        resolutionText.setPadding(padding, 0, padding, 0);
        // -1 is the color int 0xFFFFFFFF, opaque white.
        resolutionText.setTextColor(-1);
        resolutionText.setLines(1);
        // 17 is Gravity.CENTER, the sum of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
        resolutionText.setGravity(17);
        iconView.setImageResource(R.drawable.ic_resolution_frame);
    }

    public void setStyle(ButtonSize size) {
        int fontRes;
        // Only ordinal 2 selects the minimum font; every other size uses the medium one.
        switch (size.ordinal()) {
            case 2:
                fontRes = R.dimen.center_controller_resolution_button_font_minimum;
                break;
            default:
                fontRes = R.dimen.center_controller_resolution_button_font_medium;
                break;
        }
        int fontSize = this.getResources().getDimensionPixelSize(fontRes);
        // Text shrinks from the resource size down to 1 in steps of 1; unit 0 is pixels, which
        // matches getDimensionPixelSize.
        resolutionText.setAutoSizeTextTypeUniformWithConfiguration(1, fontSize, 1, 0);
    }

    public void setText(String text) {
        this.resolutionText.setText(text);
    }
}
