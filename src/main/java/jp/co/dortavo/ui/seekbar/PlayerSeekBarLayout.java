/*
 * Wraps the seek bar and a time label from an inflated layout. It forwards styling and ad-marker
 * settings to the bar and turns playback seconds into the bar's 0..10000 progress scale.
 */
package jp.co.dortavo.ui.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.android.dmenunews.R;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Optional;

import seekcontrol.PlayerInterface;
import seekcontrol.SeekChangeListener;
import seekcontrol.SeekBarStyle;

/**
 * シークバーのレイアウト。
 */
public class PlayerSeekBarLayout extends RelativeLayout {
  public final PlayerSeekBar seekBar;
  public final TextView timeText;
  public Optional<PlayerInterface> listener = Optional.empty();

  public PlayerSeekBarLayout(final Context context, final AttributeSet attrs) {

    super(context, attrs, 0);

    // Inflates into this view itself; the layout must contain a PlayerSeekBar and a TextView with
    // the ids looked up below.
    inflate(getContext(), R.layout.player_seek_bar_layout, this);

    timeText = findViewById(R.id.movieAdUiTimeText);
    seekBar = findViewById(R.id.movieAdUiSeekBar);

    seekBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.movieAdUiPrimary));
    seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this, timeText));
  }

  public void setListener(final PlayerInterface listener) {
    this.listener = Optional.of(listener);
  }

  public void setStyle(final SeekBarStyle style) {

    // Only the colors present in the style are applied; absent ones keep the bar's current look.
    style.progressColor.ifPresent(seekBar::setProgressColor);
    style.adMarkColor.ifPresent(seekBar::setAdMarkColor);
    style.thumbColor.ifPresent(seekBar::setThumbColor);
  }

  public void setAdMarksVisibility(final boolean visible) {
    seekBar.setAdMarksVisibility(visible);
  }

  public void setAdPositions(final List<Double> adPositions) {
    seekBar.setAdPositions(adPositions);
  }

  public void setDurationSec(final long durationSec) {
    seekBar.setDurationSec(durationSec);
  }

  public void setPositionSec(final long positionSec) {
    final long durationSec = seekBar.getDurationSec();
    // Scales the position to the bar's fixed 10000 steps and truncates: 30 s of 120 s gives
    // 0.25*10000=2500. A zero duration yields 0 instead of dividing by zero.
    seekBar.setProgress(durationSec != 0 ? (int) ((double) positionSec / durationSec * 10000) : 0);
  }

  public void setSeekEnabled(final boolean enabled) {
    seekBar.setActivated(enabled);
    // Disabling also hides the thumb and time text; enabling only sets the activated state and
    // leaves both as they are.
    if (!enabled) {
      seekBar.setThumbActive(false);
      timeText.setVisibility(INVISIBLE);
    }
  }
}
