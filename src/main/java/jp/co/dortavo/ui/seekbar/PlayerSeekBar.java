/*
 * Draws a video seek bar whose progress always runs from 0 to 10000, and paints ad markers over
 * its track. setMin and setMax ignore their argument, so callers must convert time to that scale
 * themselves. The marker positions, color and visibility and the thumb state sit in fields that
 * onDraw reads after the default bar is drawn, and each setter that changes them calls invalidate.
 */
package jp.co.dortavo.ui.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.ixvano.android.dmenunews.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.widget.AppCompatSeekBar;

import touch.SeekBarTouchListener;

/**
 * 動画のシーク機能UI。
 */
public class PlayerSeekBar extends AppCompatSeekBar {
    /**
     * The vertical span of each ad marker equals one of these heights, the large one while the
     * thumb is active.
     */
    public final float progressHeight = getResources().getDimension(R.dimen.movieAdUiSeekbarProgressHeight);
    public final float progressHeightLarge = getResources().getDimension(R.dimen.movieAdUiSeekbarProgressHeightLarge);
    /**
     * Fractions of the content width; onDraw clamps any value outside 0..1 to the track ends, and
     * duplicates are drawn on the same spot.
     */
    public final ArrayList<Double> adPositions = new ArrayList<>();
    public final Paint adMarkPaint = new Paint();
    public final RectF markRect = new RectF();
    /**
     * 広告マーカーの幅(px)。
     */
    public final float markWidth = 4f * getResources().getDisplayMetrics().density;
    public final Drawable thumbRect;
    public boolean adMarksVisible = true;
    public boolean thumbActive = false;
    /**
     * Only read back through getDurationSec; zero makes the layout's position conversion return 0.
     */
    public long durationSec = 0;
    public static final int DEFAULT_PROGRESS = 0;

    public PlayerSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // Kept so setThumbActive can swap back to it; requireNonNull throws during construction if
        // the resource yields no drawable.
        thumbRect = Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.movie_ad_seek_bar_thumb_rect));

        setMin(0);
        setMax(10000);
        setBackground(null);
        // thumbActive is still false here, so the bar starts with the empty thumb drawable.
        setThumb(thumbActive ? thumbRect : ContextCompat.getDrawable(getContext(), R.drawable.movie_ad_seek_bar_thumb_nothing));
        setSplitTrack(false);
        setAdMarkColor(ContextCompat.getColor(context, R.color.movieAdUiAdColor));
        invalidate();
        setActivated(true);

        setOnTouchListener(new SeekBarTouchListener(this, 1));
    }

    public final void setThumbActive(final boolean active) {
        thumbActive = active;
        setThumb(thumbActive ? thumbRect : ContextCompat.getDrawable(getContext(), R.drawable.movie_ad_seek_bar_thumb_nothing));
        invalidate();
    }

    @Override
    public final synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (adMarksVisible) {
            final float halfStrokeHeight = (thumbActive ? progressHeightLarge : progressHeight) / 2f;
            final float centerY = getHeight() / 2f;
            markRect.top = centerY - halfStrokeHeight;
            markRect.bottom = centerY + halfStrokeHeight;
            final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final float adTickHalfWidth = markWidth / 2f;
            final float paddingLeft = getPaddingLeft();
            final float paddingRight = getPaddingRight();
            for (final Double ratio : adPositions) {
                final float inner = (float) (contentWidth * ratio);
                // Centres the marker on the ratio point, then clamps it inside the padded area.
                // Example: width 1000, padding 20 on each side, marker 8 px: ratio 0.5 gives
                // 20+480-4=496, and ratio 1.0 gives 976, which is clamped to 1000-20-8=972 so the
                // marker stays fully inside.
                final float left = Math.min(Math.max(paddingLeft + inner - adTickHalfWidth, paddingLeft), getWidth() - paddingRight - markWidth);
                markRect.left = left;
                markRect.right = left + markWidth;
                canvas.drawRect(markRect, adMarkPaint);
            }
        }
    }

    /**
     * シークバーの色を設定します
     *
     * @param progressColor プログレスの色
     */
    public void setProgressColor(final int progressColor) {
        final Drawable currentProgress = Objects.requireNonNull(ContextCompat.getDrawable(
                getContext(),
                R.drawable.movie_ad_seek_bar_progress_foreground));
        // SRC_IN replaces the foreground's colors with progressColor while keeping its shape and
        // alpha; the background layer stays untinted.
        currentProgress.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        final LayerDrawable progressDrawable = new LayerDrawable(new Drawable[] {
                ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.movie_ad_seek_bar_progress_background),
                currentProgress
        });
        setProgressDrawable(progressDrawable);
    }

    // get/set

    public long getDurationSec() {
        return durationSec;
    }

    /**
     * シークバーのサム(つまみ)の色を設定します
     *
     * @param thumbColor サムの色
     */
    public void setThumbColor(final int thumbColor) {
        // Tints only thumbRect, the drawable shown while the thumb is active; the empty thumb
        // keeps its look.
        thumbRect.setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN);
    }

    public void setAdMarkColor(final int adMarkColor) {
        adMarkPaint.setColor(adMarkColor);
        invalidate();
    }

    public void setAdMarksVisibility(final boolean visible) {
        adMarksVisible = visible;
        invalidate();
    }

    /**
     * @param newPositions プレイリスト開始を0, 終了を1とした広告の挿入位置
     */
    public void setAdPositions(final List<Double> newPositions) {
        adPositions.clear();
        // Copies the elements, so later edits to the caller's list do not move the markers until
        // this is called again.
        adPositions.addAll(newPositions);
        invalidate();
    }

    public void setDurationSec(final long durationSec) {
        this.durationSec = durationSec;
    }

    @Override
    public synchronized void setMax(final int max) {
        // The argument is ignored and the range stays at 10000 steps, which the layout's
        // seconds-to-progress conversion depends on.
        super.setMax(10000);
    }

    @Override
    public synchronized void setMin(final int min) {
        super.setMin(0);
    }
}
