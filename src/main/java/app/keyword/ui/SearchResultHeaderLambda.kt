/*
 * Draws the search-result heading, followed by a divider unless the loading indicator's current
 * state is a LoadingState. invoke takes a UiComposer and a change bitmask, skips when the composer
 * allows it, and otherwise emits the search_result string in the secondary text color and heading
 * style. All three defaultParam branches run identical steps, so the value changes nothing about
 * the output.
 */
package app.keyword.ui

import android.support.v4.media.session.b_2
import app.callback.Callback3
import app.layout.ComposeHelper
import app.suspend2.LoadingState
import app.paging.LoadingIndicator
import app.state.UiComposer
import animation.sheet.TextBlock
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeHost
import app.ui.Modifiers
import app.widgets.ConnectionUtil
import com.ixvano.android.dmenunews.R

/**
 * loadingState is read on every pass that is not skipped, so the divider reflects its state at
 * that moment.
 */
class SearchResultHeaderLambda(
    val loadingState: LoadingIndicator,
    val defaultParam: Int
) : Callback3 {
    /**
     * p1 is ignored; p2 must be a UiComposer and p3 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (defaultParam) {
            0->{
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed since the last composition
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    // Example: changed = 16 passes the test, since 16 and 0x11 is 16, so a
                    // skipping composer keeps the old header; changed = 17 or 0 always redraws.
                    composer.skipToGroupEnd()
                } else {
                    val text = b_2.C(R.string.search_result, composer)
                    val color = (composer.consume(ThemeHost.localColors) as AppColors).textSecondary()
                    val style = (composer.consume(ThemeHost.localTypography) as AppTypography).heading
                    val horizontal = 16f
                    TextBlock.Text(
                        text, ComposeHelper.padding(Modifiers.empty, horizontal, 24f, horizontal, 8f), color,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                    )
                    // While the current value is a LoadingState no divider is drawn; any other
                    // value, including null, adds it.
                    if (loadingState.currentState().value !is LoadingState) {
                        ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                    }
                }
            }
            // Identical to branch 0, including the divider rule.
            1->{
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = b_2.C(R.string.search_result, composer)
                    val color = (composer.consume(ThemeHost.localColors) as AppColors).textSecondary()
                    val style = (composer.consume(ThemeHost.localTypography) as AppTypography).heading
                    val horizontal = 16f
                    TextBlock.Text(
                        text, ComposeHelper.padding(Modifiers.empty, horizontal, 24f, horizontal, 8f), color,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                    )
                    if (loadingState.currentState().value !is LoadingState) {
                        ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                    }
                }
            }
            else->{
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = b_2.C(R.string.search_result, composer)
                    val color = (composer.consume(ThemeHost.localColors) as AppColors).textSecondary()
                    val style = (composer.consume(ThemeHost.localTypography) as AppTypography).heading
                    val horizontal = 16f
                    TextBlock.Text(
                        text, ComposeHelper.padding(Modifiers.empty, horizontal, 24f, horizontal, 8f), color,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                    )
                    if (loadingState.currentState().value !is LoadingState) {
                        ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                    }
                }
            }
        }
        // The header is emitted into the composer, so only Unit is returned.
        return Unit
    }
}
