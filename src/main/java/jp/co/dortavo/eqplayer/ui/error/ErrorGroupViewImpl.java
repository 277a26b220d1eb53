/*
 * A plain FrameLayout typed as AdErrorView that adds nothing beyond the standard constructor.
 */
package jp.co.dortavo.eqplayer.ui.error;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import r20.AdErrorView;

public class ErrorGroupViewImpl extends FrameLayout implements AdErrorView {

    public ErrorGroupViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }
}
