/*
 * Fills a lazy list scope for one of seven screens, chosen by the variant given at construction.
 * Each call casts its argument to j0.j_2, and each branch reads state.value to get that screen's
 * state type. Fixed leading or trailing content goes through j0.j_2.m, and per-item content is
 * built from the state's list together with onItemClick. Variant 0 checks its state with is before
 * using it. Every other branch casts the state straight to a Loaded type, so those branches throw
 * ClassCastException when the state is anything else.
 */
package app.keyword.ui

import app.genre.ui.ComposableSingletonsPrimary
import app.genre.ui.ComposableSingletonsSecondary
import app.genre.ui.GenreState
import app.genre.ui.GenreSubCategoryState
import app.ui.usertab.ListItemContent
import app.list.ListItemKeyGetter
import app.media.ui.ComposableSingletonsKeywordSectionListContent
import app.media.ui.IndexedItemContent
import app.media.ui.ListItemGetter
import app.media.ui.MediaContentLambda
import app.media.ui.RegionCategoryState
import app.region.CityRegionSectionHeader
import app.region.CityRegionState
import app.region.LocationItemContent
import app.region.LocationState
import app.region.PrefectureRegionState
import app.region.PrefectureSectionHeader
import app.region.RegionSectionHeaders

// LazyColumn content of the list screens; [variant] selects which screen's state is rendered.
class PickupKeywordsListLambda(
    private val state: j1.y2_2,
    private val onItemClick: Function1<*, *>,
    private val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as j0.j_2
        // Variant to state: 0 is pickup keywords, 1 region categories, 2 cities, 3 location, 4
        // prefectures and 5 genres. Any other value, such as 6 or -1, falls through to the genre
        // sub-category branch.
        when (variant) {
            0 -> {
                j0.j_2.m(scope, null, ComposableSingletonsPickupKeywordsContent.leadingItem, 3)
                // Loaded and Loading are tested separately, so a state that is neither gets only
                // the leading item. The trailing item is added only in the loaded case, after the
                // keywords.
                if (state.value is PickupKeywordsState.Loaded) {
                    val value = state.value
                    for (keyword in (value as PickupKeywordsState.Loaded).keywords) {
                        // Each keyword gets its own ComposeLambda and its own j0.j_2.m call, so an
                        // empty keyword list yields only the leading and trailing items.
                        val keywordItem = ComposeLambda(0, keyword, onItemClick)
                        j0.j_2.m(scope, null, r1.c_2(-990930433, keywordItem, true), 3)
                    }
                    j0.j_2.m(scope, null, ComposableSingletonsPickupKeywordsContent.trailingItem, 3)
                }
                if (state.value is PickupKeywordsState.Loading) {
                    j0.j_2.m(scope, null, ComposableSingletonsPickupKeywordsContent.loadingItem, 3)
                }
            }
            1 -> {
                j0.j_2.m(scope, null, ComposableSingletonsKeywordSectionListContent.leadingItem, 3)
                // The same list instance supplies the count and backs both the key getter and the
                // item content, so all three index the same items.
                val list = (state.value as RegionCategoryState.Loaded).list
                val size = list.size
                val keyGetter = ListItemGetter(0, list)
                val itemContent = MediaContentLambda(list, onItemClick, 0)
                scope.n(size, null, keyGetter, r1.c_2(802480018, itemContent, true))
                j0.j_2.m(scope, null, ComposableSingletonsKeywordSectionListContent.trailingItem, 3)
            }
            2 -> {
                // This branch has no leading item: the cities come first, then
                // CityRegionSectionHeader.trailingItem.
                val list = (state.value as CityRegionState.Loaded).list
                val size = list.size
                val keyGetter = ListItemKeyGetter(3, list)
                val itemContent = ListItemContent(list, onItemClick, 1)
                scope.n(size, null, keyGetter, r1.c_2(802480018, itemContent, true))
                j0.j_2.m(scope, null, CityRegionSectionHeader.trailingItem, 3)
            }
            3 -> {
                // Order is one item built from the whole Loaded state, then the list header, then
                // closeLocation.size entries via j0.j_2.o, then the trailing item. The entry
                // content also receives the whole state, not just closeLocation.
                val location = state.value as LocationState.Loaded
                val locationItem = ComposeLambda(6, location, onItemClick)
                j0.j_2.m(scope, null, r1.c_2(-780997979, locationItem, true), 3)
                j0.j_2.m(scope, null, RegionSectionHeaders.listHeader, 3)
                val size = location.closeLocation.size
                val itemContent = LocationItemContent(location, onItemClick, 0)
                j0.j_2.o(scope, size, null, r1.c_2(-262825284, itemContent, true), 6)
                j0.j_2.m(scope, null, RegionSectionHeaders.trailingItem, 3)
            }
            4 -> {
                val list = (state.value as PrefectureRegionState.Loaded).list
                val size = list.size
                val keyGetter = ListItemGetter(5, list)
                // The list is passed twice to IndexedItemContent, as both its first and its third
                // argument.
                val itemContent = IndexedItemContent(list, onItemClick, list, 2)
                scope.n(size, null, keyGetter, r1.c_2(802480018, itemContent, true))
                j0.j_2.m(scope, null, PrefectureSectionHeader.trailingItem, 3)
            }
            5 -> {
                j0.j_2.m(scope, null, ComposableSingletonsPrimary.leadingItem, 3)
                val items = (state.value as GenreState.Loaded).items
                val size = items.size
                val keyGetter = ListItemGetter(8, items)
                val itemContent = MediaContentLambda(items, onItemClick, 3)
                scope.n(size, null, keyGetter, r1.c_2(802480018, itemContent, true))
                j0.j_2.m(scope, null, ComposableSingletonsPrimary.trailingItem, 3)
            }
            else -> {
                // Reached for every variant not matched above; the cast throws unless the
                // sub-category state is Loaded.
                val subCategories = (state.value as GenreSubCategoryState.Loaded).subCategories
                val size = subCategories.size
                val keyGetter = ListItemKeyGetter(4, subCategories)
                val itemContent = ListItemContent(subCategories, onItemClick, 2)
                scope.n(size, null, keyGetter, r1.c_2(802480018, itemContent, true))
                j0.j_2.m(scope, null, ComposableSingletonsSecondary.trailingItem, 3)
            }
        }
        return Unit
    }
}
