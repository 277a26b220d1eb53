/*
 * Seek bar that paints ad marks over its track and a white circle over the thumb. setAdPositions
 * stores fractions of the track width and requests a redraw. onDraw then draws each mark as a thin
 * rectangle clamped inside the padded track, followed by the circle at the thumb's centre.
 * setThumbVisibility hides or shows the circle and the inherited thumb drawable together. setStyle
 * is empty here, so the thumb drawable does not switch size.
 */
package jp.co.dortavo.adplayer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.ixvano.android.dmenunews.R;

import common.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.dortavo.eqplayer.ui.bottomcontroller.PlayerSeekBar;

import styles.ButtonSize;

public class AdSeekBar extends PlayerSeekBar {
    @NonNull
    public final ArrayList<Double> adPositions = new ArrayList<>();
    @NonNull
    public final Paint markPaint;
    @NonNull
    public final RectF rect = new RectF();
    /**
     * The radius is 9 display-independent units scaled by density, so density 2 gives 18 px.
     */
    public final float thumbRadius = getResources().getDisplayMetrics().density * 9.0f;
    public final float markWidth;
    public final Paint thumbPaint;

    public AdSeekBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.markWidth = getResources().getDisplayMetrics().density * 4.0f;
        this.markPaint = new Paint();
        this.markPaint.setColor(getContext().getColor(R.color.adMarkColor));
        this.thumbPaint = new Paint();
        this.thumbPaint.setColor(-1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // incremental first holds half the mark height, so each mark spans centerY ± that value.
        float incremental = CoroutineUtils.dpToPx(2.0f, getContext());
        float centerY = ((float) this.getHeight()) / 2.0f;
        RectF rect = this.rect;
        rect.top = centerY - incremental;
        rect.bottom = centerY + incremental;
        int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        // From here on, incremental is reused as the full mark width.
        incremental = this.markWidth;
        float halfmarkWidth = incremental / 2.0f;
        for (Double dx : this.adPositions) {
            // Example: a track width of 1000, dx 0.25 and markWidth 8 with paddingLeft 20 give
            // left 266 and right 274. With dx 0, left would be 16, so the clamp raises it to 20
            // and the mark stays inside the track.
            float offset = (float) (((double) ((float) width)) * dx.doubleValue());
            rect.left = Math.min(Math.max(((float) this.getPaddingLeft()) + offset - halfmarkWidth, ((float) this.getPaddingLeft())), ((float) this.getWidth() - ((float) this.getPaddingRight())) - incremental);
            rect.right = rect.left + incremental;
            canvas.drawRect(rect, this.markPaint);
        }
        Rect rect1 = this.getThumb().getBounds();
        // The thumb bounds' centre is shifted by paddingStart, paddingTop and the thumb offset to
        // get canvas coordinates.
        canvas.drawCircle(rect1.exactCenterX() - ((float) this.getThumbOffset()) + ((float) this.getPaddingStart()), rect1.exactCenterY() + ((float) this.getPaddingTop()), this.thumbRadius, this.thumbPaint);
    }

    /**
     * The elements are copied into adPositions, so later changes to the caller's list do not move
     * the marks until this is called again.
     */
    public void setAdPositions(@NonNull List<Double> positions) {
        this.adPositions.clear();
        this.adPositions.addAll(positions);
        this.invalidate();
    }

    @Override
    public void setStyle(@NonNull ButtonSize style) {
    }

    @Override
    public void setThumbVisibility(boolean visible) {
        // Alpha 0 hides the circle while onDraw still runs for it.
        this.thumbPaint.setAlpha(visible ? 255 : 0);
        super.setThumbVisibility(visible);
    }
}
