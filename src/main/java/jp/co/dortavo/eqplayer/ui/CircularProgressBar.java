/*
 * Container that holds one SpinnerView and runs its spin animation only while this view is
 * VISIBLE. setStyle passes the size on to the spinner.
 */
package jp.co.dortavo.eqplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import styles.ButtonSize;
import styles.SpinnerView;

public class CircularProgressBar extends FrameLayout {
    @NonNull
    public final SpinnerView spinner;

    public CircularProgressBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.spinner = new SpinnerView(context);
        this.addView(this.spinner);
        // Because the view is clickable, it takes touches that land on it instead of passing them
        // to views beneath.
        this.setClickable(true);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Only this view's own visibility changes matter. The spin runs while VISIBLE and
        // stops for any other value.
        if(changedView == this) {
            if(visibility == VISIBLE) {
                // spinAnimation restarts from the beginning each time the view becomes visible.
                this.spinner.startAnimation(this.spinner.spinAnimation);
                return;
            }

            this.spinner.clearAnimation();
        }
    }

    public void setStyle(ButtonSize style) {
        this.spinner.setStyle(style);
    }
}
