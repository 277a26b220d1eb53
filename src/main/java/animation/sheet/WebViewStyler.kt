/*
 * Holds two factories that return lambdas for the bottom sheet screen. sheetSemantics returns a
 * semantics block that adds a dismiss action and at most one of expand or collapse, depending on
 * the sheet's current anchor. webViewStyler returns an update callback that pushes font sizes and
 * theme colors into a captured WebView. For a URL it runs JavaScript on the loaded page; otherwise
 * it reloads the HTML with an injected stylesheet. The WebView's tag remembers the last applied
 * size script, so repeated calls with the same url and sizes do nothing.
 */
package animation.sheet

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import content.FontSizes
import content.ThemeColors
import content.WebContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Accessibility actions of the bottom sheet. */
internal fun sheetSemantics(
    isEnabled: Boolean,
    sheetState: SheetState,
    dismissLabel: String,
    expandLabel: String,
    collapseLabel: String,
    onDismiss: () -> Unit,
    coroutineScope: CoroutineScope,
): SemanticsPropertyReceiver.() -> Unit = {
    if (isEnabled) {
        // below line is use to add custom accessibility
        // action to close our bottom sheet dialog.
        dismiss(dismissLabel) {
            // Returning true tells accessibility services the action was handled. When isEnabled
            // is false, none of these actions are added.
            onDismiss()
            true
        }
        // Only one of the two extra actions is offered. Partially expanded gives expand. Any other
        // state gives collapse, but only if a PartiallyExpanded anchor exists; for example,
        // expanded with no such anchor gets neither.
        if (sheetState.anchoredDraggableState.currentValue == SheetValue.PartiallyExpanded) {
            expand(expandLabel) {
                // Semantics actions cannot suspend, so the animation is launched in the given
                // scope and true is returned before it finishes.
                coroutineScope.launch { sheetState.expand() }
                true
            }
        } else if (
            sheetState.anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)
        ) {
            // below line is use to add custom accessibility action to
            // collapse our bottom sheet.
            collapse(collapseLabel) {
                // Launched the same way as expand, returning before the sheet settles.
                coroutineScope.launch { sheetState.partialExpand() }
                true
            }
        }
    }
}

/** Applies the font sizes and colors to the web view whenever the page or the sizes change. */
internal fun webViewStyler(
    webContent: WebContent,
    baseUrl: State<String>,
    fontSizes: State<FontSizes>,
    isTablet: Boolean,
    webView: WebView,
    themeColors: ThemeColors,
    html: State<String>,
): (FrameLayout) -> Unit = { _ ->
    val url: String = if (webContent.hasUrl()) webContent.url else baseUrl.value
    val sizes = fontSizes.value
    val textTitleS: Int
    val textSubtitleS: Int
    val textBaseS: Int
    val textCaptionS: Int
    if (isTablet) {
        // Tablets read the tablet fields. The lambda ignores its FrameLayout argument and works
        // only on the captured webView.
        textTitleS = sizes.titleFontSizeTablet
        textSubtitleS = sizes.subtitleFontSizeTablet
        textBaseS = sizes.baseFontSizeTablet
        textCaptionS = sizes.captionFontSizeTablet
    } else {
        textTitleS = sizes.titleFontSize
        textSubtitleS = sizes.subtitleFontSize
        textBaseS = sizes.baseFontSize
        textCaptionS = sizes.captionFontSize
    }
    val webStyleSheet =
        "\n                document.documentElement.style.setProperty('--title-fontsize', '${textTitleS}px');\n                document.documentElement.style.setProperty('--subtitle-fontsize', '${textSubtitleS}px');\n                document.documentElement.style.setProperty('--base-fontsize', '${textBaseS}px');\n                document.documentElement.style.setProperty('--caption-fontsize', '${textCaptionS}px');\n                "
            .trimIndent()

    if (webView.url != url || webView.tag != webStyleSheet) {
        // Work is redone only when the WebView's url differs from the target or the size script
        // changed. For example, a base size moving from 16 to 18 changes the string. Theme colors
        // are not part of this comparison.
        webView.tag = webStyleSheet
        if (webContent.hasUrl()) {
            // The URL branch does not reload: it sets the four size and four color CSS variables
            // on the document element of the current page, and the null callback discards the
            // script result.
            val background = themeColors.background
            val font = themeColors.font
            val captionBackground = themeColors.captionBackground
            val caption = themeColors.caption
            webView.evaluateJavascript(
                "javascript:" + webStyleSheet +
                    "\n            document.documentElement.style.setProperty('--background', '$background');\n            document.documentElement.style.setProperty('--font', '$font');\n            document.documentElement.style.setProperty('--caption-bg', '$captionBackground');\n            document.documentElement.style.setProperty('--caption', '$caption');\n            "
                        .trimIndent(),
                null,
            )
        } else {
            // The HTML branch ignores isTablet. Its stylesheet sets the phone sizes on :root, and
            // media queries at min-width 600px switch each one to its tablet size, so a 700px-wide
            // view uses tablet sizes. The sheet is inserted after every "<style>" tag; a page
            // without one loads with no sheet.
            val page = html.value
            val lineSeparator = System.lineSeparator()
            val currentSizes = fontSizes.value
            val mediaStyleSheet =
                String.format(
                    ":root {\n  --h2-fontsize: %dpx;\n  --h3-fontsize: %dpx;\n  --base-fontsize: %dpx;\n}\n@media screen and (min-width: 600px) {\n :root {\n   --h2-fontsize: %dpx;\n }\n}\n@media screen and (min-width: 600px) {\n :root {\n   --h3-fontsize: %dpx;\n }\n}\n@media screen and (min-width: 600px) {\n  :root {\n    --base-fontsize: %dpx;\n  }\n}",
                    currentSizes.h2FontSize,
                    currentSizes.h3FontSize,
                    currentSizes.baseFontSize,
                    currentSizes.h2FontSizeTablet,
                    currentSizes.h3FontSizeTablet,
                    currentSizes.baseFontSizeTablet,
                )
            // The url serves as both the base URL for relative links and the history URL.
            webView.loadDataWithBaseURL(
                url,
                page.replace(
                    "<style>",
                    "<style>$lineSeparator$mediaStyleSheet${System.lineSeparator()}",
                ),
                "text/html",
                "UTF-8",
                url,
            )
        }
    }
}
