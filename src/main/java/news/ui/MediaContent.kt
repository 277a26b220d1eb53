/*
 * Draws one of two screens from a single class: an article sheet (kind 0) or a full media page
 * with a top bar, a state-driven body and a message host on top (kind 1). Each public constructor
 * fixes kind and spreads its typed arguments over the shared untyped slots, and invoke casts each
 * slot back by the same mapping, so the slot order in both constructors and in invoke must be kept
 * in step. The private primary constructor keeps callers from pairing a kind with the wrong slot
 * contents.
 */
package news.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import articlemodel.Article
import articlesheet.ArticleSheet
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.ui.feature.media.MediaState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import loading.LoadingIndicator
import mediadata.MediaViewModel
import message.MessageHost
import message.MessageHostState
import sheet.SheetOptions
import theme.LocalAppColors

// Holds two different contents; kind selects which one is drawn.
@OptIn(ExperimentalMaterial3Api::class)
class MediaContent private constructor(
    private val kind: Int,
    private val target: Any,
    private val state: Any,
    private val onClose: () -> Unit,
    private val owner: Any,
    private val content: Any,
    private val handler: Any,
    private val onItem: Any,
    private val extra: Any,
    private val action: Function<*>,
) {
    /**
     * Sheet slots: target is the scope, state the sheet state, owner the options, content the
     * items, handler the screen name, onItem onSelect, extra the article and action onToggle.
     */
    constructor(
        scope: CoroutineScope,
        sheetState: SheetState,
        onDismiss: () -> Unit,
        options: SheetOptions,
        items: ImmutableList<*>,
        screenName: ScreenName,
        onSelect: (Any?) -> Unit,
        article: Article,
        onToggle: suspend (Context, Article, Boolean) -> Any?,
    ) : this(0, scope, sheetState, onDismiss, options, items, screenName, onSelect, article, onToggle)

    /**
     * Media slots: target is the message host state, state the media state, owner the view model,
     * content the list state, handler onSelect, onItem onPlay, extra onShare and action onBack.
     */
    constructor(
        hostState: MessageHostState,
        mediaState: State<MediaState>,
        viewModel: MediaViewModel,
        listState: LazyListState,
        onClose: () -> Unit,
        onPlay: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        onShare: (Any?) -> Unit,
        onBack: () -> Unit,
    ) : this(1, hostState, mediaState, onClose, viewModel, listState, onSelect, onPlay, onShare, onBack)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val sheetState = state as SheetState
                val scope = target as CoroutineScope
                // Keyed on scope, sheet state and onClose, so ArticleSheet gets the same hide
                // callback object across recompositions until one of them changes.
                val onHide: () -> Unit = remember(scope, sheetState, onClose) {
                    { hideSheet(scope, sheetState, onClose) }
                }
                ArticleSheet(
                    onHide,
                    owner as SheetOptions,
                    content as ImmutableList<*>,
                    handler as ScreenName,
                    onItem as (Any?) -> Unit,
                    extra as Article,
                    action as suspend (Context, Article, Boolean) -> Any?,
                    null
                )
            }
            else -> {
                val hostState = target as MessageHostState
                val mediaState = state as State<MediaState>
                val viewModel = owner as MediaViewModel
                val listState = content as LazyListState
                val onSelect = handler as (Any?) -> Unit
                val onPlay = onItem as (Any?) -> Unit
                val onShare = extra as (Any?) -> Unit
                val onBack = action as () -> Unit
                Box(Modifier.fillMaxSize()) {
                    Column {
                        MediaTopBar { MediaTitle(viewModel) }
                        // Reading mediaState.value here subscribes this column, so a state change
                        // swaps the body below the top bar between list, loading indicator and
                        // error.
                        when (mediaState.value) {
                            is MediaState.Loaded -> {
                                // Remembered per view model, so MediaPageEffect keeps one handler
                                // while the view model stays the same.
                                val onPageEvent = remember(viewModel) { mediaPageEventHandler(viewModel) }
                                MediaPageEffect(onEvent = onPageEvent)
                                // weight(1f) lets the list take all the height left under the top
                                // bar inside the Column.
                                val listModifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .background(LocalAppColors.current.background, RectangleShape)
                                // Navigation bar insets become content padding, so the last rows
                                // can scroll clear of the system bar while the list background
                                // still fills behind it.
                                val padding = WindowInsets.navigationBars.asPaddingValues()
                                // Keyed on the State holder and the callbacks rather than its
                                // current value, so a new MediaState value does not by itself
                                // rebuild this lambda.
                                val listContent: LazyListScope.() -> Unit =
                                    remember(mediaState, onClose, onPlay, onSelect, onShare) {
                                        mediaListContent(mediaState, onClose, onPlay, onSelect, onShare)
                                    }
                                LazyColumn(
                                    modifier = listModifier,
                                    state = listState,
                                    contentPadding = padding,
                                    content = listContent
                                )
                            }
                            is MediaState.Initial -> LoadingIndicator()
                            is MediaState.Error -> {
                                // The when subject was not captured in a variable, so value is
                                // read again and cast to reach the throwable.
                                val throwable = (mediaState.value as MediaState.Error).throwable
                                // The error view gets the throwable as its title, a remembered
                                // no-op for errors and onBack as its retry action.
                                ErrorContent(
                                    title = throwable,
                                    errors = remember { {} },
                                    onRetry = onBack
                                )
                            }
                        }
                    }
                    // Placed after the Column inside the Box, so messages draw over the screen
                    // content, centered at the bottom, inset 8dp and at most 480dp wide.
                    MessageHost(
                        hostState,
                        Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomCenter)
                            .widthIn(max = 480.dp),
                        { MessageSnackbar(it) }
                    )
                }
            }
        }
    }
}
