/*
 * Draws a white open arc, three quarters of a circle, which spinAnimation is built to turn once a
 * second around the view's centre, repeating without end. setStyle sets the size and stroke width,
 * and onMeasure and onDraw read them. The constructor applies MEDIUM, so a new spinner is 48dp
 * with a 4dp stroke.
 */
package styles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * The player's loading spinner: an open arc turned by spinAnimation, sized by the controls' style.
 */
public final class SpinnerView extends View {
    public final RotateAnimation spinAnimation;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int sizePx;

    public SpinnerView(Context context) {
        super(context);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.WHITE);
        this.spinAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.spinAnimation.setDuration(1000L);
        this.spinAnimation.setRepeatCount(Animation.INFINITE);
        this.spinAnimation.setInterpolator(new LinearInterpolator());
        setStyle(ButtonSize.MEDIUM);
    }

    public void setStyle(ButtonSize style) {
        float density = getResources().getDisplayMetrics().density;
        // For example, at density 2.0, SMALL or MINIMUM gives 64 px and MEDIUM gives 96 px.
        this.sizePx = (int) ((style == ButtonSize.MEDIUM ? 48 : 32) * density);
        this.paint.setStrokeWidth((style == ButtonSize.MEDIUM ? 4 : 3) * density);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or tighter parent constraint override sizePx.
        setMeasuredDimension(resolveSize(this.sizePx, widthMeasureSpec), resolveSize(this.sizePx, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn centred on the arc, so insetting by half its width keeps the whole
        // stroke inside the view.
        float inset = this.paint.getStrokeWidth() / 2f;
        this.bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(this.bounds, 0f, 270f, false, this.paint);
    }
}
