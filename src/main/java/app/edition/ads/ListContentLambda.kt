/*
 * Builds the contents of a lazy list in one of two layouts, chosen by the kind value that each
 * secondary constructor sets. Kind 0 emits one row per paging item, plus a trailing loading row
 * while a further page is appending. Any other kind emits a header, a list read from a mutable
 * state, a footer, a section header, a second list read from another state, and a second footer.
 * The primary fields are shared slots whose types depend on kind, and invoke casts them back, so
 * each constructor's argument order must match the casts in its branch.
 */
package app.edition.ads

import app.analytics2.AnalyticsService
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ixvano.android.dmenunews.analytics.parameter.EventParameter
import header.HeaderItemLambda
import kotlinx.coroutines.CoroutineScope
import lazylist.IndexedKeyLambda
import listcontent.ContentTypeLambda
import listcontent.PagingItemLambda
import listcontent.SecondaryItemLambda
import listitem.ListItemLambda
import listitems.PrimaryItemLambda
import mediasection.ListViewModel
import mediasection.SectionComposables
import section.SectionHeaderLambda

/**
 * Private, so kind and the slot layout can only be set together through the two secondary
 * constructors below.
 */
class ListContentLambda private constructor(
    val kind: Int,
    val mutableState: MutableState<*>,
    val source: Any,
    val firstCallback: Function<*>,
    val second: Any,
    val secondCallback: Function<*>,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    val firstState: State<*>,
    val secondState: State<*>
) : (LazyListScope) -> Unit {

    /**
     * Sets kind 1. The four click callbacks fill source through secondCallback, and the coroutine
     * scope, view model and analytics service fill third through fifth.
     */
    constructor(
        itemsState: MutableState<*>,
        onFirstClick: Function0<*>,
        onSecondClick: Function0<*>,
        onThirdClick: Function0<*>,
        onFourthClick: Function0<*>,
        coroutineScope: CoroutineScope,
        viewModel: ListViewModel,
        analyticsService: AnalyticsService,
        firstState: State<*>,
        secondState: State<*>
    ) : this(
        1,
        itemsState,
        onFirstClick,
        onSecondClick,
        onThirdClick,
        onFourthClick,
        coroutineScope,
        viewModel,
        analyticsService,
        firstState,
        secondState
    )

    /**
     * State values and the item count are read here, at the moment the list content is built, so
     * each rebuild uses the current sizes.
     */
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val pagingItems = source as LazyPagingItems<*>
                val onItemEvent = firstCallback as Function2<*, *, *>
                val parameter = second as EventParameter
                val onFirstEvent = secondCallback as Function1<*, *>
                val onSecondEvent = third as Function1<*, *>
                val listState = fourth as LazyListState
                val extraState = fifth as MutableState<*>
                val itemCount = pagingItems.itemCount
                val itemContent = PagingItemLambda(
                    pagingItems,
                    firstState,
                    onItemEvent,
                    secondState,
                    parameter,
                    onFirstEvent,
                    onSecondEvent,
                    listState,
                    mutableState,
                    extraState
                )
                scope.items(count = itemCount, itemContent = composableLambdaInstance(-1292613932, true, itemContent))
                // The spinner row is added only while the append load state is Loading, so it is
                // gone once the next page has loaded or the load has failed.
                if (pagingItems.loadState.append is LoadState.Loading) {
                    scope.item(content = TimelineComposables.loadingItem)
                }
            }

            else -> {
                val onFirstClick = source as Function0<*>
                val onSecondClick = firstCallback as Function0<*>
                val onThirdClick = second as Function0<*>
                val onFourthClick = secondCallback as Function0<*>
                val coroutineScope = third as CoroutineScope
                val viewModel = fourth as ListViewModel
                val analyticsService = fifth as AnalyticsService
                val header = HeaderItemLambda(onFirstClick, onSecondClick, onThirdClick, onFourthClick, 6)
                scope.item(content = composableLambdaInstance(1759842005, true, header))
                // This is an unchecked cast, so the kind-1 state must hold a List or this line
                // throws ClassCastException.
                val items = mutableState.value as List<*>
                val keySelector = ListItemLambda(25)
                val itemsCount = items.size
                // Keys for the first list come from IndexedKeyLambda over the same list that
                // supplies the count, so the keys and the rows stay in step.
                val itemKeyMapper = IndexedKeyLambda(16, keySelector, items)
                val itemContentType = ContentTypeLambda(9, items)
                val itemContent = PrimaryItemLambda(items, coroutineScope, viewModel, analyticsService, firstState, mutableState, 1)
                scope.items(itemsCount, itemKeyMapper, itemContentType, composableLambdaInstance(802480018, true, itemContent))
                scope.item(content = SectionComposables.firstFooter)
                val sectionHeader = SectionHeaderLambda(secondState, 1)
                scope.item(content = composableLambdaInstance(-278531059, true, sectionHeader))
                // The second list comes from secondState, which is the same state handed to the
                // section header just above it.
                val secondItems = secondState.value as List<*>
                val secondItemsCount = secondItems.size
                val secondItemContentType = ContentTypeLambda(10, secondItems)
                val secondItemContent = SecondaryItemLambda(secondItems, viewModel, analyticsService, 5)
                // No key function is passed here, so the lazy list keys the rows of this second
                // list by their position.
                scope.items(secondItemsCount, null, secondItemContentType, composableLambdaInstance(2039820996, true, secondItemContent))
                scope.item(content = SectionComposables.secondFooter)
            }
        }
    }

    /**
     * Sets kind 0. The slot order differs from the parameter order: itemsState fills mutableState
     * and pagingItems fills source, matching the casts in the first branch.
     */
    constructor(
        pagingItems: LazyPagingItems<*>,
        firstState: State<*>,
        onItemEvent: Function2<*, *, *>,
        secondState: State<*>,
        parameter: EventParameter,
        onFirstEvent: Function1<*, *>,
        onSecondEvent: Function1<*, *>,
        listState: LazyListState,
        itemsState: MutableState<*>,
        extraState: MutableState<*>
    ) : this(
        0,
        itemsState,
        pagingItems,
        onItemEvent,
        parameter,
        onFirstEvent,
        onSecondEvent,
        listState,
        extraState,
        firstState,
        secondState
    )
}
