/*
 * Hosts the player overlay's sub-views and hands them out through the OverlayView getters, each
 * built with this view as owner. The link and share components are wrapped in ActionConsumer
 * objects, with the codes 13 and 14, and added to observers. setStyle records the style and runs
 * one StyleApplier over every observer, so of the components made here only link and share receive
 * style changes from it.
 */
package jp.co.dortavo.eqplayer.ui.overlay;

import action.ActionPresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bridge.DelegatingBridge;
import app.core2.ApsConfigLoader;
import app.core2.GetAdPresenter;
import app.core3.ComponentHolder;
import app.dispatch6.TaggedDispatcher;
import app.playback2.ActionConsumer;
import share.ShareView;
import auth.AuthView;
import app.support2.ValueAdapter;

import com.google.android.gms.internal.pal.x7_2;

import java.util.ArrayList;

import style.ButtonSize;

import playlistview.OverlayViewHolder;

import ads.triggers.TriggerRegistrationTask;

import playlist.OverlayBinder;

import overlay.OverlayView;
import overlay.StyleApplier;

import chapter.ChapterView;

import link.LinkView;

public class OverlayViewImpl extends FrameLayout implements OverlayView {

    public GetAdPresenter adPresenter;
    public final ValueAdapter linkView;
    public final TriggerRegistrationTask shareView;
    public final ComponentHolder authView;
    public final TaggedDispatcher chapterView;
    public final ArrayList observers = new ArrayList<>();
    /**
     * As a field initializer, this runs before the constructor body and receives this while the
     * other components do not yet exist.
     */
    public final OverlayViewHolder playlistView = new OverlayViewHolder((Object) this);
    @Nullable
    public ApsConfigLoader listener = null;
    @Nullable
    public ButtonSize style = ButtonSize.MEDIUM;
    public ActionPresenter actionPresenter;
    public DelegatingBridge bridge;
    public x7_2 palComponent;


    public OverlayViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        ValueAdapter linkViewImpl = new ValueAdapter();
        linkViewImpl.owner = this;
        observers.add(new ActionConsumer(linkViewImpl, 13));
        this.linkView = linkViewImpl;
        // actionPresenter, bridge and palComponent start null and adPresenter is not set here, so
        // anything reading them must expect null until they are assigned.
        this.actionPresenter = null;

        TriggerRegistrationTask shareView = new TriggerRegistrationTask();
        shareView.owner = this;
        observers.add(new ActionConsumer(shareView, 14));
        this.shareView = shareView;
        this.bridge = null;

        // The chapter and auth components are not added to observers, so setStyle does not reach
        // them.
        this.chapterView = new TaggedDispatcher(this, 10);
        this.palComponent = null;
        this.authView = new ComponentHolder(this);
    }

    /**
     * Returns the same ValueAdapter on every call.
     */
    @Override
    @NonNull
    public LinkView getLinkView() {
        return this.linkView;
    }

    @Override
    @NonNull
    public ShareView getShareView() {
        return this.shareView;
    }

    @Override
    @NonNull
    public AuthView getAuthView() {
        return this.authView;
    }

    @Override
    @NonNull
    public ChapterView getChapterView() {
        return this.chapterView;
    }

    @Override
    @NonNull
    public OverlayBinder getPlaylistView() {
        return this.playlistView;
    }

    public void setStyle(ButtonSize style) {
        this.style = style;
        StyleApplier styleApplier = new StyleApplier(style, 0);
        this.observers.forEach(styleApplier);
    }
}
