/*
 * Draws a one-line header title. The constructor fixes the text at 16sp white on a single line
 * with a trailing ellipsis, vertically centred, with equal left and right padding over a gradient
 * drawable; setTitle and setVisibility(boolean) then drive it.
 */
package jp.co.dortavo.eqplayer.ui.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import uiutil.CoroutineUtils;

import header.HeaderView;

public class HeaderViewImpl extends AppCompatTextView implements HeaderView {

    public HeaderViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        super.setTextColor(context.getColor(android.R.color.white));
        super.setLines(1);
        super.setEllipsize(TextUtils.TruncateAt.END);
        // The int cast truncates the pixel value from dpToPx, dropping any fractional pixel; the
        // same value pads both sides.
        int value = (int)CoroutineUtils.dpToPx(20f, context);
        super.setPadding(value, 0, value, 0);
        super.setGravity(Gravity.CENTER_VERTICAL);
        super.setBackgroundDrawable(context.getDrawable(com.ixvano.android.dmenunews.R.drawable.ui_header_gradient));
    }

    @Override
    public void setTitle(String title) {
        super.setText(title);
    }

    @Override
    public void setVisibility(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden header also gives up its layout space.
        super.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
