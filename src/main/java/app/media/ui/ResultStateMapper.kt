/*
 * Turns a Result, the user's tabs and an optional selected UserTab into a screen state for one of
 * four view models, picked by variant. invoke makes a fresh mapper of the same variant, stores its
 * three arguments in the result, tabs and selection fields, and runs invokeSuspend at once.
 * invokeSuspend never suspends and returns the state directly. Each branch follows the same path:
 * a failed Result becomes that screen's error state, a successful null value becomes its Empty
 * state, and anything else is mapped to items marked selected when some tab's tab.id matches the
 * item's id. The city branch also puts an overall entry first, and the location branch handles a
 * NoLocation value and a list of close locations.
 */
package app.media.ui

import app.genre.ui.ErrorResult
import app.genre.GenreSubCategoryScreenState
import app.genre.ui.GenreSubCategorySelectState
import app.genre.ui.GenreSubCategoryViewModel
import app.genre.ui.LoadedResult
import app.tabs.SubCategory
import app.base.FoundLocations
import app.location.NoLocation
import app.region3.CityItem
import app.region.CityRegionsErrorState
import app.region.CityRegionsLoadedState
import app.region.CityRegionsScreenState
import app.region3.CityRegionsViewModel
import app.region.LocationErrorState
import app.region.LocationLoadedState
import app.region3.UserTabViewModel
import app.region.UserTabsScreenState
import app.region2.BaseRegion
import app.region.data.Region
import app.tab.CategoryMedia
import app.ranking.UserTab
import app.util.CoroutineUtils
import com.ixvano.android.dmenunews.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4

class ResultStateMapper(
    val viewModel: y5.s0_2,
    continuation: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(4, continuation),
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set by invoke before invokeSuspend runs. invokeSuspend reads it with !!, so calling
     * invokeSuspend on a mapper that invoke did not fill throws a NullPointerException. Its name
     * shadows the parameter of invokeSuspend, hence this.result there.
     */
    var result: Result<Any?>? = null

    /**
     * Must hold UserTab values: each branch casts it to List<UserTab>, and a null list fails that
     * cast.
     */
    @JvmField
    var tabs: List<*>? = null

    /**
     * Passed through unchanged into the loaded state; it plays no part in which items are marked
     * selected.
     */
    @JvmField
    var selection: UserTab? = null

    /**
     * viewModel is cast to the type that matches the variant, so the instance must have been built
     * with that kind of view model, or the cast throws ClassCastException. p4 becomes the new
     * mapper's completion.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? =
        when (variant) {
            0 -> {
                val mapper =
                    ResultStateMapper(
                        viewModel = viewModel as CategoryMediaViewModel,
                        continuation = p4 as Continuation<Any?>?,
                        variant = 0,
                    )
                mapper.result = p1 as Result<Any?>
                mapper.tabs = p2 as List<*>?
                mapper.selection = p3 as UserTab?
                mapper.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val mapper =
                    ResultStateMapper(
                        viewModel = viewModel as CityRegionsViewModel,
                        continuation = p4 as Continuation<Any?>?,
                        variant = 1,
                    )
                mapper.result = p1 as Result<Any?>
                mapper.tabs = p2 as List<*>?
                mapper.selection = p3 as UserTab?
                mapper.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val mapper =
                    ResultStateMapper(
                        viewModel = viewModel as UserTabViewModel,
                        continuation = p4 as Continuation<Any?>?,
                        variant = 2,
                    )
                mapper.result = p1 as Result<Any?>
                mapper.tabs = p2 as List<*>?
                mapper.selection = p3 as UserTab?
                mapper.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Every variant other than 0, 1 and 2 lands here and builds a mapper with variant
                // 3.
                val mapper =
                    ResultStateMapper(
                        viewModel = viewModel as GenreSubCategoryViewModel,
                        continuation = p4 as Continuation<Any?>?,
                        variant = 3,
                    )
                mapper.result = p1 as Result<Any?>
                mapper.tabs = p2 as List<*>?
                mapper.selection = p3 as UserTab?
                mapper.invokeSuspend(Result.success(Unit))
            }
        }

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (variant) {
            0 -> {
                // The resume result is checked before any mapping; the data being mapped is the
                // stored this.result, not this parameter.
                CoroutineUtils.throwOnFailure(result)
                val loaded = this.result!!
                val userTabs =
                    tabs as List<UserTab>
                val selectedTab = selection
                val isFailure = loaded.isFailure
                if (isFailure) {
                    // A failed kotlin.Result always carries its exception, so the
                    // IllegalArgumentException only satisfies the nullable type.
                    ErrorState(
                        loaded.exceptionOrNull()
                            ?: throw IllegalArgumentException("Required value was null."),
                    )
                } else if (loaded.getOrNull() == null) {
                    // A successful null is kept apart from an empty list: null gives Empty, while
                    // an empty list gives a LoadedState with no media.
                    CategoryMediaScreenState.Empty
                } else {
                    val media =
                        loaded.getOrNull() as List<CategoryMedia>?
                    val loadedMedia =
                        media ?: emptyList()
                    // Example: tabs with tab ids 3 and 7, and media with info ids 7 and 9, give
                    // isSelected true and then false. Each item scans all tabs, so the cost grows
                    // with items times tabs.
                    val contentState =
                        loadedMedia.map { categoryMedia ->
                            MediaWithSelectState(
                                media = categoryMedia,
                                isSelected =
                                    userTabs.any { userTab ->
                                        userTab.tab.id ==
                                            categoryMedia.info.id
                                    },
                            )
                        }
                    LoadedState(
                        media = contentState,
                        selection = selectedTab,
                    )
                }
            }

            1 -> {
                CoroutineUtils.throwOnFailure(result)
                val loaded = this.result!!
                val userTabs =
                    tabs as List<UserTab>
                val selectedTab = selection
                val isFailure = loaded.isFailure
                val cityRegionsViewModel =
                    viewModel as CityRegionsViewModel
                if (isFailure) {
                    CityRegionsErrorState(
                        loaded.exceptionOrNull()
                            ?: throw IllegalArgumentException("Required value was null."),
                    )
                } else if (loaded.getOrNull() == null) {
                    CityRegionsScreenState.Empty
                } else {
                    val cities =
                        loaded.getOrNull() as List<BaseRegion>?
                    val cityItems =
                        cities ?: emptyList()
                    val overallLabel =
                        cityRegionsViewModel.context.getString(
                            R.string.region_overall,
                        )
                    // The "overall" entry always comes first and starts unselected.
                    val items = mutableListOf(CityItem(Region(null, "bar", null, null, overallLabel, null), false))
                    // Example: regions with regionIds 5 and 8 and one tab with id 5 give [overall
                    // (false), region 5 (true), region 8 (false)]. The regions keep their own
                    // order after the overall entry.
                    val cityItems2 =
                        cityItems.map { region ->
                            CityItem(
                                region = region,
                                isSelected =
                                    userTabs.any { userTab ->
                                        userTab.tab.id ==
                                            region.regionId
                                    },
                            )
                        }
                    items.addAll(cityItems2)
                    CityRegionsLoadedState(
                        list = items,
                        selectedTab = selectedTab,
                    )
                }
            }

            2 -> {
                CoroutineUtils.throwOnFailure(result)
                val loaded = this.result!!
                val userTabs =
                    tabs as List<UserTab>
                val selectedTab = selection
                val isFailure = loaded.isFailure
                if (isFailure) {
                    LocationErrorState(
                        loaded.exceptionOrNull()
                            ?: throw IllegalArgumentException("Required value was null."),
                    )
                } else if (loaded.getOrNull() == null) {
                    UserTabsScreenState.Empty
                } else {
                    // Any successful value that is not NoLocation must be a FoundLocations, or the
                    // cast below throws ClassCastException.
                    val obj = loaded.getOrNull()!!
                    if (obj is NoLocation) {
                        UserTabsScreenState.NotFound
                    } else {
                        val obj2 = loaded.getOrNull()!!
                        val foundLocations = obj2 as FoundLocations
                        // The current location and every close location go through the same
                        // UserTabViewModel.toLocationState with the full tab list; a null
                        // closeLocations gives an empty list.
                        LocationLoadedState(
                            currentLocation = UserTabViewModel.toLocationState(foundLocations.location, userTabs),
                            closeLocations =
                                (foundLocations.closeLocations ?: emptyList()).map { location ->
                                    UserTabViewModel.toLocationState(location, userTabs)
                                },
                            selectedTab = selectedTab,
                        )
                    }
                }
            }

            else -> {
                CoroutineUtils.throwOnFailure(result)
                val loaded = this.result!!
                val userTabs =
                    tabs as List<UserTab>
                val selectedTab = selection
                val isFailure = loaded.isFailure
                if (isFailure) {
                    ErrorResult(
                        loaded.exceptionOrNull()
                            ?: throw IllegalArgumentException("Required value was null."),
                    )
                } else if (loaded.getOrNull() == null) {
                    GenreSubCategoryScreenState.Empty
                } else {
                    val subCategories =
                        loaded.getOrNull() as List<SubCategory>?
                    val loadedCategories =
                        subCategories ?: emptyList()
                    // Same matching rule as the media branch, here comparing tab ids with
                    // subCategory.info.id.
                    val selectStates =
                        loadedCategories.map { subCategory ->
                            GenreSubCategorySelectState(
                                subCategory = subCategory,
                                isSelected =
                                    userTabs.any { userTab ->
                                        userTab.tab.id ==
                                            subCategory.info.id
                                    },
                            )
                        }
                    LoadedResult(
                        value = selectStates,
                        selection = selectedTab,
                    )
                }
            }
        }
}
