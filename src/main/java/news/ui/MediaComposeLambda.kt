/*
 * Holds one three-argument callback whose branch is chosen by caseId. holder, callback and extra
 * carry a different object in each branch and are cast to the types that branch expects, so a
 * mismatched constructor argument throws ClassCastException when the callback runs. Branches 0 to
 * 2 and the default branch take the composer from o1 and an int flag word from o2. Branch 3
 * instead reads a list of tab positions from o. Every branch returns Unit.
 */
package news.ui

import articledetail.RelatedArticles
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenParameter
import com.ixvano.android.dmenunews.ui.feature.media.MediaState
import com.ixvano.android.dmenunews.ui.feature.media.SelectableCategory
import common.ChipStyle
import entity.ListingContent
import indicator.IndicatorOffset
import listing.ListingScreens
import listing.ListingUiState
import listing.ListingViewModel
import mediascreen.MediaScreens
import tablayout.LoadedTabUiState
import tablayout.TabUiState
import theme.AppColors
import widgets.FeedWidget

/**
 * Any caseId outside 0 to 3, including a negative one, falls into the else branch and calls
 * ListingScreens.Header.
 */
class MediaComposeLambda(
    @JvmField val holder: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseId: Int,
) : w30.l {

    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = o1 as j1.s_2
                val changed = (o2 as Number).toInt()
                // (changed and 0x11) == 16 holds only when bit 0x10 is set and bit 0x01 is clear,
                // so 16 or 18 passes and 17 does not. Only then is composer.C() checked, and when
                // it returns true the branch calls composer.T() and nothing else.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Here holder, callback and extra must be a FeedWidget, a b10.a_2 and a
                    // RelatedArticles. The modifier is built from x1.q_2.d with 16f as its second
                    // float argument.
                    FeedWidget.Section(
                        holder as FeedWidget, callback as b10.a_2, extra as RelatedArticles,
                        h0.f_2.C(x1.q_2.d, 0f, 16f, 0f, 0f, 13), composer, 3072
                    )
                }
            }
            1 -> {
                val composer = o1 as j1.s_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // holder's current value must be MediaState.Loaded, or the cast throws. Its
                    // items go through com.bumptech.glide.e_2.P before reaching MediaList.
                    val value = (holder as j1.y2_2<*>).value
                    val items = (value as MediaState.Loaded).items
                    MediaScreens.MediaList(
                        callback as Function0<*>, com.bumptech.glide.e_2.P(items), extra as Function1<*, *>, null,
                        composer, 64
                    )
                }
            }
            // Row of selectable category chips
            2 -> {
                val composer = o1 as j1.s_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val style = callback as ChipStyle
                    val onSelect = extra as Function1<*, *>
                    // One chip is emitted per entry in holder, in iteration order, and each entry
                    // is cast to SelectableCategory. An empty holder emits no chips.
                    for (entry in holder as r60.e_2<*>) {
                        val chip = entry as SelectableCategory
                        val selected = chip.selected
                        val label = a4_2.F(chip.category.name, composer)
                        val modifier = com.bumptech.glide.e_2.Q(h0.f_2.C(x1.q_2.d, 0f, 0f, 0f, 8f, 7), style)
                        composer.Z(-1729639544)
                        // The non-short-circuit or makes both composer.f(onSelect) and
                        // composer.h(chip) run on every pass. A new click action is built when
                        // either returns true or when the value from N() is the j1.n_2.a marker;
                        // otherwise the stored object is reused.
                        val invalid = composer.f(onSelect) or composer.h(chip)
                        var clickAction = composer.N()
                        if (invalid || clickAction === j1.n_2.a) {
                            // The action is built from onSelect and the current chip and is passed
                            // to k0 before it is used as onClick.
                            clickAction = k5.a_2(16, onSelect, chip)
                            composer.k0(clickAction)
                        }
                        val onClick = clickAction as Function0<*>
                        composer.p(false)
                        a4_2.e(selected, modifier, label, onClick, composer, 0, 0)
                    }
                }
            }
            // Indicator under the selected tab
            3 -> {
                val tabPositions = o as List<*>
                val composer = o1 as j1.s_2
                val defaults = g1.u5.a
                // The selected tab's index in holder picks the entry in tabPositions. If
                // selectedTab is not in holder, indexOf gives -1 and the lookup throws. callback
                // must also be a LoadedTabUiState, or the cast throws.
                val position = tabPositions[
                    (holder as List<*>).indexOf(((callback as TabUiState) as LoadedTabUiState).selectedTab)
                ] as g1.s5_2
                val offset = IndicatorOffset(position, 3)
                // The height argument is 3f, and the color comes from the AppColors passed as
                // extra.
                defaults.a(x1.a_2.a(x1.q_2.d, offset), 3f, (extra as AppColors).indicator(), composer, 48, 0)
            }
            else -> {
                val composer = o1 as j1.s_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // holder, callback and extra must be a ListingViewModel, a j1.z0_2 and a
                    // j1.y2_2 whose values are a ListingContent, a ListingUiState and a
                    // ScreenParameter.
                    ListingScreens.Header(
                        (holder as ListingViewModel).content.value as ListingContent,
                        ((callback as j1.z0_2<*>).value as ListingUiState).selection,
                        (extra as j1.y2_2<*>).value as ScreenParameter, null, composer, 8
                    )
                    // b80.g_2.d is called after the header in the same branch, with null, zero
                    // values and 7 as its last argument.
                    b80.g_2.d(null, 0f, 0L, composer, 0, 7)
                }
            }
        }
        return Unit
    }
}
