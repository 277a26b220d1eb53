/*
 * View that fills an upward-pointing triangle inside its padding, using one colour read from a
 * styled attribute at construction. onDraw rebuilds a single reused Path from the measured size on
 * every pass, so the shape follows layout changes without a new allocation.
 */
package jp.co.dortavo.eqplayer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import styles.Styleables;

public class Triangle extends View {
    public final Paint paint;
    @NonNull
    public final Path path;

    public Triangle(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.triangle, 0, 0);
        // If the attribute is not set, the colour falls back to 0, which is fully transparent.
        int color = array.getColor(0, 0);
        // The TypedArray must be recycled after it has been read.
        array.recycle();
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int padding_start = this.getPaddingStart();
        int padding_end = this.getPaddingEnd();
        int padding_top = this.getPaddingTop();
        int padding_bottom = this.getPaddingBottom();
        int width = this.getMeasuredWidth() - padding_start - padding_end;
        // Integer halving truncates, so an odd width of 101 puts the apex at 50 rather than 50.5.
        int halfwidth = width / 2;
        int height = this.getMeasuredHeight() - padding_top - padding_bottom;
        Path path = this.path;
        // rewind drops the previous outline before the new one is built.
        path.rewind();
        float top = ((float) padding_top);
        // Example: measured 120×80 with padding 10 on every side gives width 100 and height 60, so
        // the points are apex (60,10), bottom-right (110,70) and bottom-left (10,70).
        path.moveTo(((float) halfwidth) + ((float) padding_start), top);
        path.lineTo(((float) padding_start) + ((float) width), ((float) padding_top) + ((float) height));
        path.lineTo(((float) padding_start), ((float) padding_top) + ((float) height));
        path.lineTo(((float) halfwidth) + ((float) padding_start), top);
        path.close();
        canvas.drawPath(path, this.paint);
    }
}
