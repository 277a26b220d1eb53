/*
 * Draws a one-line title strip: white text on an opaque black background, ending in an ellipsis
 * when it is too long, with 16 dp padding on the left and right. setTextAlignment changes only the
 * horizontal gravity and always keeps the text vertically centred.
 */
package jp.co.dortavo.eqplayer.ui.footer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import da.CoroutineUtils;

import s20.FooterView;

import app.player3.Alignment;

public class FooterViewImpl extends FrameLayout implements FooterView {

    public final TextView titleView;

    public FooterViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        titleView = new TextView(context);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 12 size scales with the user's font
        // setting.
        titleView.setTextSize(2, 12.0f);
        titleView.setTextColor(-1);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        int dpToPx = (int) CoroutineUtils.dpToPx(16.0f, context);
        titleView.setPadding(dpToPx, 0, dpToPx, 0);
        titleView.setBackgroundColor(-16777216);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setTextAlignment(Alignment alignment) {
        int horizontal;

        // 3, 17 and 5 are Gravity.LEFT, Gravity.CENTER and Gravity.RIGHT, and any other alignment
        // falls back to RIGHT.
        switch (alignment) {
            case LEFT:
                horizontal = 3;
                break;
            case CENTER:
                horizontal = 17;
                break;
            case RIGHT:
            default:
                horizontal = 5;
                break;
        }
        // 0x10 is Gravity.CENTER_VERTICAL, combined with the horizontal value so the single line
        // stays vertically centred; with CENTER it adds nothing new.
        titleView.setGravity(horizontal | 0x10);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setVisibility(boolean visibility) {
        // Overloads View.setVisibility(int), hiding the footer with GONE so it takes no space.
        setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
