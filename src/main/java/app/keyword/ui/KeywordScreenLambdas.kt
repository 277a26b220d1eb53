/*
 * Supplies six fixed screen pieces chosen by defaultI and exposed as shared companion instances:
 * two snackbar slots, the title with a divider, two 40f-high spacers and a list footer. Each
 * invoke takes an optional item, a UiComposer and a change bitmask, and skips emitting when the
 * bitmask and the composer allow it. Only the snackbar cases read p1.
 */
package app.keyword.ui

import android.support.v4.media.session.b_2
import app.callback.Callback3
import app.core2.BaseDecoder
import app.tabs3.ToastHandle
import app.layout.ComposeHelper
import app.layout.SizeModifiers
import app.state.UiComposer
import app.support.ColorTokens
import animation.sheet.TextBlock
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeHost
import app.ui.Modifiers
import app.widgets.ConnectionUtil
import com.ixvano.android.dmenunews.R

class KeywordScreenLambdas(val defaultI: Int) : Callback3 {
    /**
     * p2 must be a UiComposer and p3 a Number; in cases 0 and 4, p1 must also be a ToastHandle, or
     * the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (defaultI) {
            0-> {
                val its = p1 as ToastHandle
                val composer = p2 as UiComposer
                var changed = (p3 as Number).toInt()
                // Record whether the item changed when the caller did not say
                if ((changed and 6) == 0) {
                    // Bit 8 selects an instance comparison over an equality comparison; the result
                    // adds bit 4 when the handle changed and bit 2 when it did not.
                    val itChanged = if ((changed and 8) == 0) composer.changed(its) else composer.changedInstance(its)
                    changed = changed or (if (itChanged) 4 else 2)
                }
                // Skipping requires bit 16 set, bit 1 clear and the handle marked unchanged.
                // Example: changed = 16 with an unchanged handle becomes 18, and 18 and 0x13 is
                // 18, so it skips; a changed handle gives 20 and redraws.
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the handle bits 2, 4 and 8 are forwarded to SnackbarItem.
                    BaseDecoder.SnackbarItem(its, null, composer, changed and 0xe, 2)
                }
            }
            1->{
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Bit 16 set with bit 1 clear lets a skipping composer keep the previous output,
                // while changed = 0 always redraws; cases 2, 3 and 5 use the same test.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = b_2.C(R.string.keyword_title_label, composer)
                    val color = (composer.consume(ThemeHost.localColors) as AppColors).textPrimary()
                    val style = (composer.consume(ThemeHost.localTypography) as AppTypography).heading
                    val horizontal = 16f
                    TextBlock.Text(
                        text, ComposeHelper.padding(Modifiers.empty, horizontal, 32f, horizontal, 12f), color,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                    )
                    ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                }
            }
            2-> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeHelper.Spacer(
                        composer,
                        ComposeHelper.navigationBarsPadding(SizeModifiers.height(SizeModifiers.fillMaxWidth, 40f))
                    )
                }
            }
            3-> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ColorTokens.ListFooter(0, 1, composer, null)
                }
            }
            // Same body as case 0, reached through its own instance, secondSnackbarHost.
            4-> {
                val its = p1 as ToastHandle
                val composer = p2 as UiComposer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    val itChanged = if ((changed and 8) == 0) composer.changed(its) else composer.changedInstance(its)
                    changed = changed or (if (itChanged) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    BaseDecoder.SnackbarItem(its, null, composer, changed and 0xe, 2)
                }
            }
            else-> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeHelper.Spacer(
                        composer,
                        SizeModifiers.height(SizeModifiers.fillMaxWidth, 40f)
                    )
                }
            }
        }
        // Output goes through the composer, so every case returns Unit.
        return Unit
    }

    /**
     * One shared instance per code; bottomSpacer's 5 reaches the else branch, as would any other
     * value.
     */
    companion object {
        @JvmField
        val snackbarHost = KeywordScreenLambdas(0)

        @JvmField
        val keywordTitle = KeywordScreenLambdas(1)

        @JvmField
        val insetSpacer = KeywordScreenLambdas(2)

        @JvmField
        val listFooter = KeywordScreenLambdas(3)

        @JvmField
        val secondSnackbarHost = KeywordScreenLambdas(4)

        @JvmField
        val bottomSpacer = KeywordScreenLambdas(5)
    }
}
