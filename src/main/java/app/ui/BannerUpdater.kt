/*
 * Holds two callbacks that keep views in step with layout. BannerUpdater moves a banner view into
 * the FrameLayout held by a shared mutable value and sizes it by the advertisement's layout type.
 * TextFieldLayoutUpdater runs with fresh layout coordinates: it records them on the text field
 * state, updates toolbar and handle visibility for the current interaction mode, and then passes
 * the new layout to the input session only if that session is still the active one.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.coroutine.SelectionManager
import app.callbacks.InteractionMode
import app.callbacks.TextFieldController
import app.callbacks.TextFieldState
import app.state.MutableValue
import ads.source.types.Advertisement
import ads.source.types.AdvertisementTypeInfo
import app.session.InputSession
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.g5_2
import com.bumptech.glide.e_2
import app.geometry.OffsetCalculator
import app.text2.SelectionCalculator
import app.input.TextLayoutInput
import ui.layout.LayoutCoordinates
import app.window.FocusStateHolder
import app.window.StateHolder

class BannerUpdater(
	private val active: Boolean,
	private val bannerView: View,
	private val advertisement: Advertisement,
	private val context: Context,
	private val isInForeground: MutableValue<Boolean>,
	private val bannerHelper: MutableValue<FrameLayout>
) : Function1<FrameLayout, Unit> {
	override fun invoke(container: FrameLayout) {
		// Both conditions are checked on every call, so nothing moves while the updater is
		// inactive or the foreground flag reads false.
		if (active && isInForeground.value) {
			// The target is the FrameLayout in bannerHelper, not the invoke argument; a banner
			// already inside it is left alone, so repeated calls do no extra work.
			if (bannerView.parent != bannerHelper.value) {
				// An Android view can have only one parent, and adding it while it still has one
				// throws, so it is detached first.
				bannerView.parent?.let { (it as? ViewGroup)?.removeView(bannerView) }
				bannerHelper.value.removeAllViews()
				// BANNER_NORMAL gets the 320 and 50 pair; every other layout type gets 300 and
				// 250, both centred.
				if (advertisement.layoutType == AdvertisementTypeInfo.BANNER_NORMAL) {
					bannerHelper.value.addView(
						bannerView,
						FrameLayout.LayoutParams(
							g5_2.u(context, 320),
							g5_2.u(context, 50),
						).apply {
							gravity = Gravity.CENTER
						}
					)
				} else {
					bannerHelper.value.addView(
						bannerView,
						FrameLayout.LayoutParams(
							g5_2.u(context, 300),
							g5_2.u(context, 250),
						).apply {
							gravity = Gravity.CENTER
						}
					)
				}
				g5_2.c0(bannerView)
			}
		}
	}
}

class TextFieldLayoutUpdater(
	private val state: TextFieldState,
	private val enabled: Boolean,
	private val focusStateHolder: StateHolder,
	private val manager: SelectionManager,
	private val textRuler: TextLayoutInput,
	private val enableFocus: InputSession
) : Function1<LayoutCoordinates, Unit> {
	override fun invoke(p1: LayoutCoordinates) {
		val cursorState = state.cursorHandleVisible
		// innerCoordinates is written here before the mode branch because the session update below
		// reads it back.
		state.layoutCoordinates = p1
		state.layoutState()?.innerCoordinates = p1
		if (enabled) {
			when (state.handleMode()) {
				InteractionMode.Selection -> {
					// The cast throws if the focusStateHolder passed in is not a FocusStateHolder.
					if (state.showFloatingToolbar.value && (focusStateHolder as FocusStateHolder).windowFocused.value
					) {
						manager.showToolbar()
					} else {
						manager.hideToolbar()
					}
					val canShowStartHandle = a4_2.D(manager, true)
					state.showStartHandle.value = canShowStartHandle
					val canShowEndHandle = a4_2.D(manager, false)
					state.showEndHandle.value = canShowEndHandle

					// The cursor handle shows only when the selection is collapsed.
					cursorState.value = SelectionCalculator.isCollapsed(textRuler.selection)
				}

				InteractionMode.Cursor -> {
					val showCursor = a4_2.D(manager, true)
					cursorState.value = showCursor
				}

				else -> {
				}
			}
			TextFieldController.notifyFocusedRect(state, textRuler, enableFocus)

			val handles = state.layoutState()
			if (handles != null) {
				val session = state.session
				// Without an open session and focus, the layout is not sent.
				if (session != null && state.hasFocus()) {
					val layout = handles.innerCoordinates
					// A detached layout is skipped so its coordinates are not used.
					if (layout != null && layout.isAttached()) {
						val startCursorRect = handles.decorationCoordinates
						if (startCursorRect != null) {
							val endCursorRect = handles.textLayout
							val offsets = OffsetCalculator(layout, 10)
							val minOffset = e_2.R(layout)
							val maxOffset = layout.boundsOf(startCursorRect, false)
							// Only the session that is still the active one receives the new layout
							if (session.service.activeSession.get() == session) {
								session.platform.updateLayout(
									textRuler,
									enableFocus,
									endCursorRect,
									offsets,
									minOffset,
									maxOffset
								)
							}
						}
					}
				}
			}
		}
	}
}
