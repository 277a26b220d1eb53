/*
 * Shared defaults for a scrolling view model, plus two helpers. clampOffset turns an item index
 * and the model's item size, spacing, start padding, initial offset and viewport extent into a
 * non-negative offset. rememberSaveableHolder rebuilds its remembered factory only when a composer
 * check flags a change or nothing is stored yet, then remembers the holder and pushes the latest
 * callback into it.
 */
package app.player.state;

import app.adapter.LayoutAdapter;
import app.arrange.ItemArrangement;
import app.concurrent.CoroutineBuilders;
import app.coroutine.ClampedLambda;
import app.flow2.Orientation;
import app.holder.Holder;
import app.range.RangeUtil;
import app.saveable.SaveableStore;
import app.state.Composer;
import app.state.ComposerDefaults;
import app.unit.ConstraintsUtil;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public abstract class PlayerDefaults {
	public static final float defaultSize = 56;
	public static final FixedScale unitScale = new FixedScale();
	/**
	 * A model with no items, all six numeric arguments zero and start arrangement, built with
	 * unitScale.
	 */
	public static final WebViewViewModel defaultState = new WebViewViewModel(
			EmptyList.INSTANCE,
			0, 0, 0, 0, 0, 0,
			ItemArrangement.START,
			new LayoutAdapter(1),
			CoroutineBuilders.scopeFor(EmptyCoroutineContext.INSTANCE),
			unitScale,
			ConstraintsUtil.fromBounds(0, 0, 15)
	);

	public static long clampOffset(WebViewViewModel scroll, int index) {
		long stride = (scroll.itemSize + scroll.spacing);
		// Stride is a long, so the index product is done in long arithmetic; e.g. item size 100,
		// spacing 10, no padding or initial offset and index 5 give 550 - 100 = 450.
		long position = (-scroll.startPadding + scroll.initialOffset + (index * stride) - scroll.itemSize);

		Orientation orientation = scroll.orientation;
		Orientation horizontal = Orientation.Horizontal;
		long size = scroll.getViewportSize();
		// The viewport size packs two ints in a long: the high 32 bits are read for a horizontal
		// orientation, the low 32 bits otherwise.
		int i = (int) (orientation == horizontal ? (size >> 32) : (size & 0xFFFFFFFFL));

		scroll.layoutInfo.getClass();

		int minPad = 0;
		long padding = -RangeUtil.clampInt(minPad, 0, i);
		long limit = i + padding;
		long offset = (position - limit);

		// Continuing the example, an extent of 300 with zero padding yields 450 - 300 = 150; any
		// negative result is reported as 0.
		return (offset < 0) ? 0 : offset;
	}

	/**
	 * Remembers a {@link SaveableHolder} for the given start index and keeps its callback current.
	 */
	public static SaveableHolder rememberSaveableHolder(final int layout, final Function0 state, Composer composer, int key1, int key2) {
		// When bit 0 of key2 is set the index falls back to 0 instead of the layout argument.
		int itemIndex = (key2 & 0b1) != 0 ? 0 : layout;

		Object[] keys = {};
		Holder holder = SaveableHolder.KEY;

		// The factory is recreated when the index or the callback changed.
		boolean exit = false;
		if ((((key1 & 0xe) ^ 6) > 4 && composer.changedInt(itemIndex)) || (key1 & 0x6) == 0x4) {
			exit = true;
		}
		boolean initialized = exit;
		// Each check sits in its own statement, so the later composer comparisons still run when
		// an earlier one has already flagged a change.
		exit = false;
		if (composer.changedFloat(0.0f)) {
			exit = true;
		}
		initialized |= exit;
		exit = false;
		if ((((key1 & 0x380) ^ 0x180) > 0x100 && composer.changedFunction(state)) || (key1 & 0x180) == 0x100) {
			exit = true;
		}
		initialized |= exit;
		Object computed = composer.rememberedValue();

		if (initialized || computed == ComposerDefaults.EMPTY)	{
			computed = new ClampedLambda(itemIndex, state);
			composer.updateRememberedValue(computed);
		}
		SaveableHolder holder1 = (SaveableHolder) SaveableStore.remember(keys, holder, (Function0) computed, composer, 0);

		// Runs on every call, so a holder reused from an earlier composition still sees the newest
		// callback.
		holder1.callbackState.setValue(state);

		return holder1;
	}
}
