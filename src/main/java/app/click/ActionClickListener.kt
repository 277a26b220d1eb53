/*
 * Runs one of twenty-one click behaviours, chosen by an integer code fixed at construction, and
 * casts the stored target to whatever type that code expects. The codes clear a search field,
 * reset credentials, toggle password masking, adjust track-selection parameters for two player
 * wrappers, animate overflow menus, replay an ad, and toggle or dismiss cover and overlay
 * controls. Each branch reads state from the target, acts on it directly, and often ends by
 * dismissing a dialog or controller. Any code outside 0..19 falls through to the playlist branch,
 * so each code must be paired with a target of matching type or the cast throws
 * ClassCastException.
 */
package app.click

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import jp.co.dortavo.eqplayer.ui.bottomcontroller.BottomControllerViewImpl
import jp.co.dortavo.eqplayer.ui.cover.CoverViewImpl
import jp.co.dortavo.eqplayer.ui.menu.MenuImpl
import jp.co.dortavo.eqplayer.ui.overlay.OverlayViewImpl
import app.dispatch6.Disposable
import app.dispatch6.SubtitleSelectionDialog
import app.dispatch6.SubtitleSelectionHolder
import app.dispatch6.SubtitleViewHolder
import app.player.ui.ControllerState
import app.sort.CoverBindings
import app.sort.TrackSelectionParameters
import app.sort.TrackSelectionParametersBuilder
import app.support2.ValueAdapter
import ad.render.AdMovieView
import com.ixvano.android.dmenunews.R
import holder.ValueHolder
import hosts.OverlayHostHolder
import logconfig.LogHolder
import logs.DebugLog
import mediautil.MediaUtil
import menuholder.MenuHolder
import overlayholder.OverlayHolderView
import overlaymenu.AnimationListener
import overlaymenu.MenuOwner
import overlayowner.OverlayOwner
import overlayviews.OverlayViewHolder
import player.PlayerView
import playerbase.CommandPlayer
import app.dispatch4.ExoPlayerController
import playerimpl.PlayerImpl
import playerui.OverflowMenuController
import playerui.SurfaceRenderer
import playerui.TrackSelectionHolder
import playerui.TrackViewHolder
import playerutil.ExoUtil
import playlist.PlaylistView
import stateholder.ControllerStateHolder
import subtitleparams.SubtitleTrackParameters
import subtitleparams.SubtitleTrackParametersBuilder

/**
 * Click listener shared by several views; [actionType] selects the action run on [target].
 */
class ActionClickListener(
        @JvmField val target: Any,
        @JvmField val actionType: Int
) : View.OnClickListener {

    /**
     * The view argument is only dereferenced by codes 8 and 16, both with !!, so a null view there
     * throws NullPointerException; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val searchFieldController = target as SearchFieldController
                // When searchField is null, neither the text nor the stored query is cleared;
                // otherwise the visible text is emptied first and clearQuery follows.
                searchFieldController.searchField?.run {
                    text?.clear()
                    searchFieldController.clearQuery()
                }
            }
            1 -> {
                val credentials = target as Credentials
                credentials.reset()
            }
            2 -> {
                val authConfigLoader = target as AuthConfigLoader
                // With no password field the click does nothing at all, including skipping
                // refresh.
                if (authConfigLoader.passwordField != null) {
                    // The cursor position is captured before the transformation method is swapped
                    // so it can be restored afterwards; selectionEnd is -1 when there is no
                    // selection, which the later >= 0 guard skips.
                    val selection = authConfigLoader.passwordField!!.selectionEnd
                    // Masked text becomes plain by removing the method (null); plain text is
                    // masked again with the shared PasswordTransformationMethod instance.
                    if (authConfigLoader.passwordField!!.transformationMethod is PasswordTransformationMethod) {
                        authConfigLoader.passwordField!!.transformationMethod = null
                    } else {
                        authConfigLoader.passwordField!!.transformationMethod =
                                PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        authConfigLoader.passwordField!!.setSelection(selection)
                    }
                    authConfigLoader.refresh()
                }
            }
            3 -> {
                val materialDatePicker = target as com.google.android.material.datepicker.m
                materialDatePicker.e0()
            }
            4 -> {
                SurfaceRenderer.release(target as SurfaceRenderer)
            }
            5 -> {
                val renderer = (target as TrackSelectionHolder).renderer
                val exoPlayer = renderer.player
                // Without a player, or when the player reports command 29 unavailable, the click
                // leaves both parameters and dialog untouched.
                if (exoPlayer != null && (exoPlayer as CommandPlayer).isCommandAvailable(29)) {
                    val parameters = (renderer.player as PlayerImpl).getTrackParameters()
                    val playerImpl = renderer.player
                    val sdkLevel = ExoUtil.sdkInt
                    // The new parameters are built from the current ones, so every other setting
                    // carries over; only type 1 overrides are dropped and type 1 is enabled before
                    // writing back.
                    val builder = TrackSelectionParametersBuilder(parameters)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val updated = TrackSelectionParameters(builder)
                    (playerImpl as PlayerImpl).setTrackParameters(updated)
                    val settingsAdapter = renderer.settingsAdapter
                    val autoText = renderer.resources.getString(R.string.exo_track_selection_auto)
                    // Slot 1 of the adapter's subtexts is set to the auto label to match the reset
                    // selection, then the dialog closes.
                    settingsAdapter.subtexts[1] = autoText
                    renderer.dialog.dismiss()
                }
            }
            6 -> {
                val targetT = target as TrackViewHolder
                // Starting at NO_POSITION (-1) means any failed check below ends in the dismiss
                // branch.
                var i = RecyclerView.NO_POSITION
                // Position of the holder within the adapter it is bound to
                if (targetT.s != null && targetT.r != null) {
                    val adapter = targetT.r.adapter
                    if (adapter != null) {
                        val adapterPosition = targetT.r.G(targetT)
                        // The position is kept only when s is the very same instance (===) as the
                        // adapter of r, not merely an equal one.
                        if (adapterPosition != RecyclerView.NO_POSITION && targetT.s === adapter) {
                            i = adapterPosition
                        }
                    }
                }

                val anchorView = targetT.renderer.anchorView
                // Row 0 opens autoOption and row 1 opens holderOption, both anchored at the same
                // view; any other value, such as 2 or -1, just dismisses the dialog.
                if (i == 0) {
                    targetT.renderer.showOption(targetT.renderer.autoOption, anchorView)
                } else if (i == 1) {
                    targetT.renderer.showOption(targetT.renderer.holderOption, anchorView)
                } else {
                    targetT.renderer.dialog.dismiss()
                }
            }
            7 -> {
                val renderer = (target as TrackSelectionHolder).renderer
                val exoPlayer = renderer.player
                // Same guard as code 5, but it clears type 3 overrides and sets ignoredTextFlags
                // to -3, and it updates no subtext before dismissing.
                if (exoPlayer != null && (exoPlayer as CommandPlayer).isCommandAvailable(29)) {
                    val parameters = (renderer.player as PlayerImpl).getTrackParameters()
                    val playerImpl = renderer.player
                    val builder = TrackSelectionParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextFlags = -3
                    val updated = TrackSelectionParameters(builder)
                    (playerImpl as PlayerImpl).setTrackParameters(updated)
                    renderer.dialog.dismiss()
                }
            }
            8 -> {
                val controller = (target as OverflowMenuController)
                // refresh runs on every click, even when the view id matches neither the show nor
                // the hide button, in which case no animation starts.
                controller.refresh()
                if (view!!.id == R.id.exo_overflow_show) {
                    controller.showAnimation.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    controller.hideAnimation.start()
                }
            }
            9 -> {
                val adMovieView = target as AdMovieView
                val logHolder = LogHolder.instance
                // Playback restarts only when mAdMoviePlayer exists, but trackRewind is called
                // either way.
                DebugLog.debug("inline:replayButton click")
                adMovieView.mAdMoviePlayer?.startPlayback()
                adMovieView.trackRewind()
            }
            10 -> {
                val bottomController = target as BottomControllerViewImpl
                val listener = bottomController.listener
                if (listener != null) {
                    bottomController.toggleButton.isActivated
                    (listener as ControllerStateHolder).controller as ControllerState
                }
            }
            11 -> {
                // A null listener makes the click a no-op.
                val state = (target as CoverViewImpl).listener
                if (state != null) {
                    val coverBindings = state as CoverBindings
                    val controller = coverBindings.controller as ControllerState
                    val playerView = coverBindings.playerView as PlayerView
                    // Visible controls are closed by dispatching the config's closedState; hidden
                    // ones are made visible with (true, true) and the controller is shown.
                    if (playerView.areControlsVisible()) {
                        controller.dispatch(controller.config.closedState)
                    } else {
                        playerView.setControlsVisible(true, true)
                        controller.show()
                    }
                }
            }
            12 -> {
                SubtitleSelectionDialog.release(target as SubtitleSelectionDialog)
            }
            13 -> {
                val dialog = (target as SubtitleSelectionHolder).dialog
                val exoPlayer = dialog.player
                if (exoPlayer != null && (exoPlayer as CommandPlayer).isCommandAvailable(29)) {
                    // Mirrors code 5 for an ExoPlayerController target, using the subtitle
                    // parameter builder; setTrackTypeDisabled(1, false) re-enables type 1 after
                    // its overrides are cleared.
                    val parameters = (dialog.player as ExoPlayerController).getTrackParameters()
                    val playerController = dialog.player
                    val sdkLevel = MediaUtil.apiLevel
                    val builder = SubtitleTrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val updated = SubtitleTrackParameters(builder)
                    (playerController as ExoPlayerController).setTrackParameters(updated)
                    val settingsAdapter = dialog.settingsAdapter
                    val autoText = dialog.resources.getString(R.string.exo_track_selection_auto)
                    settingsAdapter.subtexts[1] = autoText
                    dialog.dialog.dismiss()
                }
            }
            14 -> {
                val targetT = target as SubtitleViewHolder
                // Same position lookup as code 6; any failed check leaves -1 and leads to
                // dismissal.
                var i = RecyclerView.NO_POSITION
                // Position of the holder within the adapter it is bound to
                if (targetT.s != null && targetT.r != null) {
                    val adapter = targetT.r.adapter
                    if (adapter != null) {
                        val adapterPosition = targetT.r.G(targetT)
                        if (adapterPosition != RecyclerView.NO_POSITION && targetT.s === adapter) {
                            i = adapterPosition
                        }
                    }
                }

                val anchorView = targetT.dialog.anchorView
                if (i == 0) {
                    // Row 0 and row 1 open the dialog's two options at one anchor; other rows
                    // close the inner dialog.
                    targetT.dialog.showOption(targetT.dialog.autoOption, anchorView)
                } else if (i == 1) {
                    targetT.dialog.showOption(targetT.dialog.holderOption, anchorView)
                } else {
                    targetT.dialog.dialog.dismiss()
                }
            }
            15 -> {
                val dialog = (target as SubtitleSelectionHolder).dialog
                val exoPlayer = dialog.player
                // Mirrors code 7 for the subtitle dialog: type 3 overrides are cleared and
                // ignoredTextFlags is set to -3 before dismissing.
                if (exoPlayer != null && (exoPlayer as CommandPlayer).isCommandAvailable(29)) {
                    val parameters = (dialog.player as ExoPlayerController).getTrackParameters()
                    val playerController = dialog.player
                    val builder = SubtitleTrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextFlags = -3
                    val updated = SubtitleTrackParameters(builder)
                    (playerController as ExoPlayerController).setTrackParameters(updated)
                    dialog.dialog.dismiss()
                }
            }
            16 -> {
                val controller = target as OverflowMenuController
                // Identical to code 8: refresh first, then the animation that matches the clicked
                // button's id.
                controller.refresh()
                if (view!!.id == R.id.exo_overflow_show) {
                    controller.showAnimation.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    controller.hideAnimation.start()
                }
            }
            17 -> {
                val menuContainer = (target as MenuOwner).menuContainer
                // With no menu container nothing happens; otherwise the current menu is hidden
                // with true passed to hideCurrent.
                if (menuContainer != null) {
                    ((menuContainer as MenuHolder).menu as MenuImpl).hideCurrent(true)
                }
            }
            18 -> {
                val animationState = (target as OverlayHolderView).animationState
                if (animationState != null) {
                    val disposable = (animationState as ValueHolder).value as Disposable
                    // The slide only runs when the first view of the disposable is present.
                    if ((disposable.first as OverlayHolderView?) != null) {
                        // The view moves from x offset 0 to 1.0 of its own width with y unchanged,
                        // so a 300 px wide view slides 300 px to the right over 200 ms.
                        val translateAnimation = TranslateAnimation(
                                Animation.RELATIVE_TO_SELF,
                                0.0f,
                                Animation.RELATIVE_TO_SELF,
                                1f,
                                Animation.RELATIVE_TO_SELF,
                                0.0f,
                                Animation.RELATIVE_TO_SELF,
                                0.0f
                        )
                        translateAnimation.duration = 200L
                        // The listener receives the disposable and code 1, so it can react once
                        // the slide ends.
                        translateAnimation.setAnimationListener(AnimationListener(disposable, 1))
                        (disposable.first as OverlayHolderView).startAnimation(translateAnimation)
                    }

                    // This runs whether or not the slide started, dismissing the chapter
                    // controller when a chapter listener exists.
                    val chapterListener = (disposable.second as OverlayViewImpl).chapterListener
                    if (chapterListener != null) {
                        (chapterListener.delegate as ControllerState).dismiss()
                    }
                }
            }
            19 -> {
                // A null binding leaves the overlay as it is.
                val binding = (target as OverlayOwner).binding
                if (binding != null) {
                    val valueAdapter = (binding as OverlayHostHolder).callback as ValueAdapter
                    val overlayViewImpl = valueAdapter.extra as OverlayViewImpl
                    // The adapter's source is cleared and the overlay emptied before its
                    // controller is dismissed.
                    valueAdapter.source = null
                    overlayViewImpl.removeAllViews()
                    if (overlayViewImpl.listener != null) {
                        (overlayViewImpl.listener!!.controller as ControllerState).dismiss()
                    }
                    if (overlayViewImpl.listener != null) {
                        (overlayViewImpl.listener!!.controller as ControllerState).dismiss()
                    }
                }
            }
            else -> {
                // Handles every code not matched above, including negatives and values over 19: it
                // empties the overlay and dismisses the player controller if one is set.
                val viewInterface = (target as PlaylistView).viewInterface
                if (viewInterface != null) {
                    val overlayViewImpl = (viewInterface as OverlayViewHolder).overlayView as OverlayViewImpl
                    overlayViewImpl.removeAllViews()
                    if (overlayViewImpl.playerController != null) {
                        (overlayViewImpl.playerController!!.controller as ControllerState).dismiss()
                    }
                }
            }

        }
    }
}
