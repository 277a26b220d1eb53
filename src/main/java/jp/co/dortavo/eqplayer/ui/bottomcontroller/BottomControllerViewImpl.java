/*
 * Bottom playback bar that shows position and duration as text and maps both onto a seek bar
 * scaled from 0 to 10000. The host calls setDuration first, because setPosition and setBuffer turn
 * their values into a fraction of the stored duration and stop with a warning while that duration
 * is zero or less. While dragging is true, setPosition changes neither the text nor the bar.
 * useAdSeekBar swaps in another bar and wires it like the inflated one, with seek changes going to
 * ControllerEvent and touches to ActionTouchListener, both given this view.
 */
package jp.co.dortavo.eqplayer.ui.bottomcontroller;

import app.click.ActionClickListener;
import listeners.ActionTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvano.android.dmenunews.R;

import common.CoroutineUtils;

import java.util.function.Consumer;

import jp.co.dortavo.adplayer.ui.AdSeekBar;

import app.ui.common.ComposeUtils;

import styles.ButtonSize;

import controller.BottomControllerView;
import controller.BottomControllerState;
import controller.ControllerEvent;

public class BottomControllerViewImpl extends FrameLayout implements BottomControllerView {
    public final TextView positionText;
    public PlayerSeekBar seekBar;
    public boolean dragging;
    public final TextView durationText;
    @NonNull
    public final ViewGroup seekBarContainer;
    public final LiveIconView liveIcon;
    public BottomControllerState state;
    public final GuidePositionView guidePositionView;
    /**
     * Uses the same unit as the values passed to setPosition and setBuffer; it stays 0 until
     * setDuration is called.
     */
    public long duration;
    /**
     * Receives the boolean passed to setVisibility(boolean).
     */
    public Consumer visibilityChangedListener;

    public BottomControllerViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.dragging = false;
        View.inflate(context, R.layout.view_bottom_controller, this);
        this.liveIcon = this.findViewById(R.id.bottom_controller_live_icon_view);
        this.seekBar = this.findViewById(R.id.bottom_controller_seek_bar);
        this.seekBarContainer = this.findViewById(R.id.bottom_controller_seek_bar_container);
        this.durationText = this.findViewById(R.id.bottom_controller_duration_text_view);
        this.positionText = this.findViewById(R.id.bottom_controller_position_text_view);
        this.guidePositionView = this.findViewById(R.id.bottom_controller_dragging_position_text_view);
        // The guide starts hidden; only its text and x position are handled in this class.
        this.guidePositionView.setVisibility(8);
        this.liveIcon.setOnClickListener(new ActionClickListener(this, 10));
        this.setupSeekBar(this.seekBar);
    }

    // Places the guide above the seek bar thumb, kept inside the parent's bounds.
    public static void updateGuidePosition(BottomControllerViewImpl impl) {
        GuidePositionView guide = impl.guidePositionView;
        int width = impl.seekBar.getWidth() - impl.seekBar.getPaddingLeft() - impl.seekBar.getPaddingRight();
        float paddingLeft = ((float) impl.seekBar.getPaddingLeft());
        // This is integer arithmetic and truncates. Example: progress 2500, width 800 and max
        // 10000 give an offset of 200.
        float offset = impl.seekBar.getProgress() * width / impl.seekBar.getMax();
        // The guide is centred over the offset, then clamped to the range 0 to parentWidth −
        // guideWidth. Example: paddingLeft 16, offset 200 and guide width 60 give 186, which stays
        // under 340 for a parent of width 400.
        guide.setX(Math.min(((float) (((View) guide.getParent()).getWidth() - guide.getWidth())), Math.max(0.0f, paddingLeft + offset - (((float) guide.getWidth())) / 2.0f)));
    }

    private void setupSeekBar(PlayerSeekBar bar) {
        // setPosition and setBuffer scale by 10000 to match this maximum, so all three must change
        // together.
        bar.setMax(10000);
        bar.setOnSeekBarChangeListener(new ControllerEvent(this));
        bar.setOnTouchListener(new ActionTouchListener(this, 1));
    }

    /**
     * The replacement must get the same listeners through setupSeekBar before the old bar is
     * removed from the container.
     */
    public final void useAdSeekBar(AdSeekBar seekbar) {
        this.seekBar = seekbar;
        this.setupSeekBar(seekbar);
        this.seekBarContainer.removeAllViews();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.seekBarContainer.addView(seekbar, new ViewGroup.LayoutParams(-1, -2));
    }

    @Override
    public void setBuffer(long buffer) {
        if(this.duration <= 0L) {
            ComposeUtils.logWarning("duration not set.");
            return;
        }

        // Example: buffer 30000 with duration 120000 gives secondary progress 2500, a quarter of
        // the bar.
        this.seekBar.setSecondaryProgress(((int)(this.duration == 0L ? 0.0 : (((double)buffer)) / (((double)this.duration)) * 10000.0)));
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        this.durationText.setText(CoroutineUtils.formatTime(1, duration));
    }

    @Override
    public void setGuideTime(long time) {
        // This sets only the text; updateGuidePosition places the guide horizontally.
        this.guidePositionView.setText(CoroutineUtils.formatTime(2, time));
    }

    @Override
    public void setListener(BottomControllerState listener) {
        this.state = listener;
    }

    public void setLiveIconStatus(boolean activated) {
        this.liveIcon.setActivated(activated);
    }

    @Override
    public void setLiveIconVisibility(boolean visible) {
        int visibility = visible ? 0 : 8;
        this.liveIcon.setVisibility(visibility);
    }

    @Override
    public void setPosition(long position) {
        if(this.dragging) {
            return;
        }

        // The text is updated before the duration check, so the position still shows when no
        // duration is set.
        this.positionText.setText(CoroutineUtils.formatTime(1, position));
        if(this.duration <= 0L) {
            ComposeUtils.logWarning("duration not set.");
            return;
        }

        // Example: position 45000 with duration 90000 gives progress 5000, the middle of the bar.
        this.seekBar.setProgress(((int)(this.duration == 0L ? 0.0 : (((double)position)) / (((double)this.duration)) * 10000.0)));
    }

    @Override
    public void setSeekBarVisibility(boolean visible) {
        int visibility = visible ? 0 : 8;
        this.seekBar.setVisibility(visibility);
    }

    public void setStyle(ButtonSize style) {
        float dimension;
        switch(style) {
            case SMALL: {
                dimension = this.getResources().getDimension(R.dimen.bottom_controller_position_time_font_small);
                break;
            }
            case MINIMUM: {
                dimension = this.getResources().getDimension(R.dimen.bottom_controller_position_time_font_minimum);
                break;
            }
            default: {
                dimension = this.getResources().getDimension(R.dimen.bottom_controller_position_time_font_medium);
                break;
            }
        }

        // Unit 0 is pixels, which matches getDimension, so the size is not scaled a second time.
        this.positionText.setTextSize(0, dimension);
        TextView timecountertext = this.durationText;
        timecountertext.setTextSize(0, dimension);
        this.seekBar.setStyle(style);
    }

    public void setThumbVisibility(boolean visible) {
        this.seekBar.setThumbVisibility(visible);
    }

    @Override
    public void setTimeCounterVisibility(boolean visible) {
        int visibility = visible ? 0 : 8;
        this.durationText.setVisibility(visibility);
        visibility = visible ? 0 : 8;
        this.positionText.setVisibility(visibility);
    }

    @Override
    public void setVisibility(boolean visible) {
        // This calls the View.setVisibility(int) overload, not itself, so there is no recursion.
        this.setVisibility(visible ? 0 : 8);
        if(this.visibilityChangedListener != null) {
            this.visibilityChangedListener.accept(visible);
        }
    }

    public void setVisibilityChangedListener(Consumer<Boolean> listener) {
        this.visibilityChangedListener = listener;
    }
}
