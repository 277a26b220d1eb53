/*
 * Shows a seek bar that can mark ad positions. It does this by swapping its own AdSeekBar into the
 * bottom controller that PlayerViewBase provides. The swap happens once, in the constructor. After
 * that, setAdPositions only forwards the positions to that bar.
 */
package app.ads3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ixvano.android.dmenunews.R;

import java.util.List;

import jp.co.dortavo.adplayer.ui.AdSeekBar;
import jp.co.dortavo.eqplayer.ui.bottomcontroller.BottomControllerViewImpl;

import playerview.PlayerViewBase;

/**
 * 広告用のシークバー表示のViewです。
 */
public final class AdSeekBarView extends PlayerViewBase {
    @NonNull
    public final AdSeekBar mSeekBar;

    /**
     * 広告用のシークバー表示のViewのコンストラクタです。
     *
     * @param context アプリケーションコンテキスト
     */
    public AdSeekBarView(@NonNull Context context) {
        super(context);

        // The fresh FrameLayout is there only so the inflater can build layout params for the
        // root; with attachToRoot false the bar is not added to it and is handed to replaceSeekBar
        // instead.
        mSeekBar = (AdSeekBar) LayoutInflater.from(getContext()).inflate(R.layout.view_ad_seekbar, new FrameLayout(getContext()), false);
        ((BottomControllerViewImpl) getInternalPlayerView().getBottomControllerView()).replaceSeekBar(mSeekBar);
    }

    /**
     * 広告の位置情報をシークバーに適用します。
     *
     * @param positions セグメントの位置情報
     */
    public void setAdPositions(@NonNull List<Double> positions) {
        // The list is passed through unchanged; how the values are drawn is up to AdSeekBar.
        mSeekBar.setAdPositions(positions);
    }
}
