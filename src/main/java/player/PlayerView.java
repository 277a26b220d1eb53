/*
 * Inflates the player layout and keeps its child views, exposing them through typed getters.
 * Controls count as shown only while layer3 and layer4 are both visible. Each visibility change
 * runs updateVisibilityState, which starts or cancels a pending task in the listener's controller
 * state and posts a PlayerTask to adjust subtitle padding. A set of loading tags switches between
 * the progress bar and the center controller. Touch interception and size changes are also routed
 * to the listener's controller state or posted tasks.
 */
package player;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.HashSet;

import jp.co.dortavo.eqplayer.ui.CircularProgressBar;
import jp.co.dortavo.eqplayer.ui.bottomcontroller.BottomControllerViewImpl;
import jp.co.dortavo.eqplayer.ui.centercontroller.CenterControllerViewImpl;
import jp.co.dortavo.eqplayer.ui.cover.CoverViewImpl;
import jp.co.dortavo.eqplayer.ui.footer.FooterViewImpl;
import jp.co.dortavo.eqplayer.ui.header.HeaderViewImpl;
import jp.co.dortavo.eqplayer.ui.menu.MenuImpl;
import jp.co.dortavo.eqplayer.ui.overlay.OverlayViewImpl;
import jp.co.dortavo.eqplayer.ui.topbutton.TopButtonViewImpl;

import com.ixvano.android.dmenunews.R;

import app.player.ui.ControllerState;

import app.core2.ValueHolder;

import video.VideoSurface;

import report.ErrorReportBuilder;

import error.AdErrorView;

import bottom.BottomControllerView;
import center.CenterControllerView;
import cover.CoverView;
import footer.FooterView;
import header.HeaderView;
import overlay.OverlayView;
import topbutton.TopButtonView;

import menu.Menu2;

import app.playback2.RunnableTask;

public final class PlayerView extends FrameLayout implements AuthState {

    public final CoverViewImpl cover;

    public final HeaderViewImpl header;

    public final BottomControllerViewImpl bottomController;

    public final TopButtonViewImpl topButton;

    public final CenterControllerViewImpl centerController;

    public final MenuImpl menu;

    public final OverlayViewImpl overlay;

    public final AdErrorView errorGroup;

    public final FooterViewImpl footer;

    public final CircularProgressBar progressBar;

    public final View layer3;

    public final View layer4;

    /**
     * Null until setListener is called. Every use casts it to ErrorReportBuilder and its owner to
     * ControllerState, so any other implementation fails with a ClassCastException.
     */
    public SearchFieldController listener;

    /**
     * Adding the same tag twice stores it once, so a single removal clears it.
     */
    public final HashSet loadingTags = new HashSet();

    public PlayerView(Context context) {
        super(context, null, 0, 0);
        View.inflate(context, R.layout.view_player, this);
        this.cover = (CoverViewImpl) findViewById(R.id.player_cover_view);
        this.header = (HeaderViewImpl) findViewById(R.id.player_header_view);
        this.bottomController = (BottomControllerViewImpl) findViewById(R.id.player_bottom_controller);
        this.topButton = (TopButtonViewImpl) findViewById(R.id.player_top_button);
        this.centerController = (CenterControllerViewImpl) findViewById(R.id.player_center_controller);
        this.menu = (MenuImpl) findViewById(R.id.player_menu);
        this.overlay = (OverlayViewImpl) findViewById(R.id.player_overlay_container);
        this.errorGroup = (AdErrorView) findViewById(R.id.player_error_container);
        this.footer = (FooterViewImpl) findViewById(R.id.player_footer_view);
        this.progressBar = (CircularProgressBar) findViewById(R.id.player_progress_bar);
        this.layer3 = findViewById(R.id.player_layer3);
        this.layer4 = findViewById(R.id.player_layer4);
        // Every change in the bottom controller's visibility reruns updateVisibilityState through
        // a kind 0 consumer.
        this.bottomController.setVisibilityChangedListener(new PlayerEventConsumer(this, 0));
        this.header.setVisibility(false);
        // 8 is GONE; the progress bar stays hidden until the first loading tag arrives.
        this.progressBar.setVisibility(8);
    }

    public final void updateVisibilityState() {
        boolean z = false;
        // 0 is VISIBLE. Both the bottom controller and layer3 must be visible; either one hidden
        // gives false.
        if (this.bottomController.getVisibility() == 0 && this.layer3.getVisibility() == 0) {
            z = true;
        }
        SearchFieldController searchFieldController = this.listener;
        if (searchFieldController != null) {
            ValueHolder valueHolder = ((ControllerState) ((ErrorReportBuilder) searchFieldController).owner).valueHolder;
            if (z) {
                // Shown controls run the holder's task and post it again with a delay; hidden
                // controls cancel anything pending.
                valueHolder.runAndPostDelayed();
            } else {
                valueHolder.cancelPending();
            }
        }
        // Posted rather than run inline, so the padding is applied on a later UI-thread pass using
        // the value computed here.
        post(new PlayerTask(this, z, 0));
    }

    public final boolean areControlsVisible() {
        return this.layer3.getVisibility() == 0 && this.layer4.getVisibility() == 0;
    }

    public final void setControlsVisible(boolean z, boolean z2) {
        // When the requested state already holds, nothing animates and updateVisibilityState is
        // not called.
        if (z != areControlsVisible()) {
            View view = this.layer4;
            View view2 = this.layer3;
            if (z2) {
                // One 200 ms fade object drives both layers together.
                Animation alphaAnimation = z ? new AlphaAnimation(0.0f, 1.0f) : new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(200);
                view2.startAnimation(alphaAnimation);
                view.startAnimation(alphaAnimation);
            }
            // Hidden layers become GONE rather than INVISIBLE.
            view2.setVisibility(z ? 0 : 8);
            view.setVisibility(z ? 0 : 8);
            updateVisibilityState();
        }
    }

    // The progress bar replaces the center controller while any loading tag is set.
    public final void setLoadingTag(String str, boolean z) {
        HashSet hashSet = this.loadingTags;
        if (z) {
            hashSet.add(str);
        } else {
            hashSet.remove(str);
        }
        // For example, add "a", add "b", then remove "a": the set still holds "b", so the progress
        // bar stays shown until "b" is removed too.
        boolean isEmpty = hashSet.isEmpty();
        int i = 8;
        this.progressBar.setVisibility(isEmpty ? 8 : 0);
        CenterControllerViewImpl centerControllerViewImpl = this.centerController;
        if (isEmpty) {
            i = 0;
        }
        centerControllerViewImpl.setVisibility(i);
    }

    public CoverView getCoverView() {
        return this.cover;
    }

    public CenterControllerView getCenterControllerView() {
        return this.centerController;
    }

    public HeaderView getHeaderView() {
        return this.header;
    }

    public FooterView getFooterView() {
        return this.footer;
    }

    public TopButtonView getTopButtonView() {
        return this.topButton;
    }

    public OverlayView getOverlayView() {
        return this.overlay;
    }

    public Menu2 getMenu() {
        return this.menu;
    }

    public BottomControllerView getBottomControllerView() {
        return this.bottomController;
    }

    public AdErrorView getErrorGroupView() {
        return this.errorGroup;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z;
        // A disabled view returns true for every event, so its children receive no touches.
        if (isEnabled()) {
            z = false;
            // Action 0 is ACTION_DOWN. Only then is the controller state notified, and unless it
            // is locked its touch handler decides whether to intercept. Otherwise the FrameLayout
            // default applies.
            if (motionEvent.getAction() == 0) {
                SearchFieldController searchFieldController = this.listener;
                if (searchFieldController != null) {
                    ControllerState controllerState = (ControllerState) ((ErrorReportBuilder) searchFieldController).owner;
                    controllerState.onTouchDown();
                    if (!controllerState.locked) {
                        z = controllerState.touchHandler.handle();
                    }
                }
            }
            if (!z) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            return true;
        }
        return true;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Posts a RunnableTask of kind 1 carrying the new width and height.
        post(new RunnableTask(this, i, i2, 1));
    }

    public void setListener(SearchFieldController searchFieldController) {
        this.listener = searchFieldController;
    }

    public void setPlayerView(VideoSurface videoSurface) {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.player_video_view_container);
        // Any previous surface is removed first, so the container holds only the latest one, sized
        // -1 by -1 (MATCH_PARENT) to fill it.
        frameLayout.removeAllViews();
        frameLayout.addView(videoSurface, new ViewGroup.LayoutParams(-1, -1));
    }
}
