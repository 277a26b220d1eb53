/*
 * Runs the background jobs of TabTimelineViewModel as one resumable state machine. The
 * constructor's index picks a branch of q, and label records how far that branch has got, so a
 * resumed call carries on after its last suspension. Calls enter through l, which builds a fresh
 * copy via n and starts it with Unit, so each run has its own label starting at 0. Most branches
 * pass this object as the continuation of one suspending call and return COROUTINE_SUSPENDED when
 * that call parks. The flow-collecting branches wrap their work in try blocks that call p6.d_2.k
 * rather than rethrow. Branches 1, 14, 15 and 17 write back into the view model through uiState,
 * keywordUpdated or hideKeywords.
 */
package app.dashboard

import app.badge.flow.m1_2
import app.badge.flow.u1_2
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordCategories
import dialog.events.TutorialLotteryDialogTrigger
import app.launch.LaunchHandler
import preference.PreferenceRepositoryImpl
import app.storage2.PreferenceMigrationLambda
import app.tabs2.CategoryId

/**
 * Coroutine bodies launched by [TabTimelineViewModel]; [index] selects the body that runs
 * and [label] holds the resume point inside it.
 */
class LotteryLoadLambda(
    @JvmField val viewModel: TabTimelineViewModel,
    completion: m30.a_2?,
    @JvmField val index: Int
) : o30.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 means the body has not started. Each branch sets it just before a call that
     * may suspend, so the next q call skips the work already done and only checks result. Branches
     * 4, 6, 7 and 13 also use 2, for their second suspension.
     */
    @JvmField
    var label = 0

    /**
     * p1 is passed to n, which ignores it, and p2 must be an m30.a_2 or the cast throws. Running
     * the fresh copy instead of this object means every start begins at label 0.
     */
    override fun l(p1: Any?, p2: Any?): Any? {
        return (n(p1, p2 as m30.a_2) as LotteryLoadLambda).q(Unit)
    }

    /**
     * Copies the view model and index and takes the given completion; obj is not used.
     */
    override fun n(obj: Any?, completion: m30.a_2): m30.a_2 {
        return LotteryLoadLambda(viewModel, completion, index)
    }

    override fun q(result: Any?): Any? {
        val viewModel = viewModel
        // Each suspending call's return value is compared with this sentinel by identity, to tell
        // a parked call from a finished one.
        val suspended = n30.a_2.COROUTINE_SUSPENDED
        // Any index outside 0..17 falls to the final else branch, which loads from loadSecondary.
        when (index) {
            0 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        label = 1
                        // Runs body 16 (the tab load) through x60.b0_2.D with e70.d_2.i. The
                        // nested instance gets a null completion because this object is passed as
                        // the continuation. Label is set first, so a resume lands in case 1.
                        if (x60.b0_2.D(e70.d_2.i, LotteryLoadLambda(viewModel, null, 16), this) === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after the nested tab load; only result is checked and nothing else
                    // runs.
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val categoriesResult: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        // keywordEnabled must hold a Boolean, or the cast throws. When it is
                        // false, keywords are hidden without any category fetch.
                        if (!(viewModel.keywordEnabled.value as Boolean)) {
                            viewModel.hideKeywords()
                            return Unit
                        }
                        label = 1
                        // May suspend while categories load; a null result, checked below, also
                        // hides keywords.
                        categoriesResult = viewModel.getKeywordCategoriesUseCase.execute(this)
                        if (categoriesResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        da.u_2.X(result)
                        // On resume the categories arrive through result instead of through the
                        // call's return value.
                        categoriesResult = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val keywordCategories = categoriesResult as KeywordCategories?
                if (keywordCategories == null) {
                    viewModel.hideKeywords()
                    return Unit
                }
                // Categories are looked up by the current tab's id; when the tab has no entry,
                // s60.h_2.i is used instead of a converted list.
                val categories = keywordCategories.categoriesByTab[viewModel.tab.id] as List<*>?
                val categoryItems = categories?.let { com.bumptech.glide.e_2.M(it) } ?: s60.h_2.i
                // An empty list hides keywords instead of showing a section with no items.
                if (categoryItems.isEmpty()) {
                    viewModel.hideKeywords()
                    return Unit
                }
                val uiState = viewModel.uiState
                // Reads uiState.value again on each pass and stops only when uiState.l returns
                // true for that value and its copy carrying categoryItems.
                while (true) {
                    val value = uiState.value
                    if (uiState.l(
                            value,
                            TimelineUiState.copy(value as TimelineUiState, null, null, null, null, null, null, false, true, categoryItems, false, null, 1663)
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        label = 1
                        // Refreshes the view model's current tab; the value returned is not used.
                        if (viewModel.refreshTabUseCase.execute(viewModel.tab, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        // The try also covers the suspension. An exception while collecting
                        // combinedFlow leads to a p6.d_2.k call with an empty array, and the
                        // branch returns Unit instead of failing.
                        try {
                            val combinedFlow = viewModel.combinedFlow
                            // The second argument of TimelineFlowCollector differs per branch: 0
                            // here, and 1 to 5 in branches 4, 5, 6, 7 and 8.
                            val collector = TimelineFlowCollector(viewModel, 0)
                            label = 1
                            if (combinedFlow.b(collector, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                        }
                    }
                    // Resumed after collection ended; anything thrown while checking result goes
                    // through the same catch.
                    1 -> try {
                        da.u_2.X(result)
                    } catch (e: Exception) {
                        p6.d_2.k(arrayOf<Any?>())
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                // Branch 4 has two suspensions: obtaining the flow (label 1) and collecting it
                // (label 2).
                var flow: Any? = null
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        try {
                            val streamUseCase = viewModel.streamUseCase
                            label = 1
                            // streamUseCase.execute is suspending and yields the flow that is
                            // collected below.
                            flow = streamUseCase.execute(this)
                            if (flow === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                            // Without a flow there is nothing to collect, so the branch returns
                            // here instead of falling through to collection.
                            return Unit
                        }
                    }
                    1 -> try {
                        da.u_2.X(result)
                        flow = result
                    } catch (e: Exception) {
                        p6.d_2.k(arrayOf<Any?>())
                        return Unit
                    }
                    // Collection has already finished; only the result check remains before
                    // returning.
                    2 -> {
                        try {
                            da.u_2.X(result)
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                        }
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val collector = TimelineFlowCollector(viewModel, 1)
                    label = 2
                    // flow must be an a70.i_2 or the cast throws, and the catch turns that into a
                    // p6.d_2.k call.
                    if ((flow as a70.i_2).b(collector, this) === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    p6.d_2.k(arrayOf<Any?>())
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        try {
                            // Same pattern as branch 3, using extraCombinedFlow and collector
                            // argument 2.
                            val extraCombinedFlow = viewModel.extraCombinedFlow
                            val collector = TimelineFlowCollector(viewModel, 2)
                            label = 1
                            if (extraCombinedFlow.b(collector, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                        }
                    }
                    1 -> try {
                        da.u_2.X(result)
                    } catch (e: Exception) {
                        p6.d_2.k(arrayOf<Any?>())
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                var flow: Any? = null
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        try {
                            val streamProvider = viewModel.streamProvider
                            label = 1
                            // The return of streamProvider.flow() is compared with the sentinel,
                            // and label is already 1 in case it parks.
                            flow = streamProvider.flow()
                            if (flow === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                            return Unit
                        }
                    }
                    1 -> try {
                        da.u_2.X(result)
                        flow = result
                    } catch (e: Exception) {
                        p6.d_2.k(arrayOf<Any?>())
                        return Unit
                    }
                    2 -> {
                        try {
                            da.u_2.X(result)
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                        }
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // Collected with argument 3, following the same two-step pattern as branch 4.
                    val collector = TimelineFlowCollector(viewModel, 3)
                    label = 2
                    if ((flow as a70.i_2).b(collector, this) === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    p6.d_2.k(arrayOf<Any?>())
                }
                return Unit
            }
            7 -> {
                var flow: Any? = null
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        try {
                            val shortcutFlowUseCase = viewModel.shortcutFlowUseCase
                            label = 1
                            // The repository must be a PreferenceRepositoryImpl; any other
                            // implementation fails the cast, and the catch ends the branch with
                            // Unit.
                            val repository = shortcutFlowUseCase.repository as PreferenceRepositoryImpl
                            val localDataSource = repository.localDataSource
                            // Two sources feed the flow: the local data source's observe() stream
                            // and the DataStore data stream (through a70.e0_2 with 16). Each is
                            // passed through m1_2.m, and a70.c1 takes both, plus a70.j0_2 built
                            // with the repository.
                            val settingsFlow = m1_2.m(localDataSource.observe())
                            val data = localDataSource.preferences.dataStore.data
                            val dataFlow = m1_2.m(a70.e0_2(data, 16))
                            val transform = a70.j0_2(repository, null, 6)
                            flow = a70.c1(settingsFlow, dataFlow, transform)
                            if (flow === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                            return Unit
                        }
                    }
                    1 -> try {
                        da.u_2.X(result)
                        flow = result
                    } catch (e: Exception) {
                        p6.d_2.k(arrayOf<Any?>())
                        return Unit
                    }
                    2 -> {
                        try {
                            da.u_2.X(result)
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                        }
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The flow built above is collected with argument 4, and label 2 marks that
                    // collection has begun.
                    val collector = TimelineFlowCollector(viewModel, 4)
                    label = 2
                    if ((flow as a70.i_2).b(collector, this) === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    p6.d_2.k(arrayOf<Any?>())
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        try {
                            // Collects the setting repository's observe() stream, passed through
                            // m1_2.m, with collector argument 5.
                            val flow = m1_2.m(viewModel.settingFlowUseCase.repository.observe())
                            val collector = TimelineFlowCollector(viewModel, 5)
                            label = 1
                            if (flow.b(collector, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            p6.d_2.k(arrayOf<Any?>())
                        }
                    }
                    1 -> try {
                        da.u_2.X(result)
                    } catch (e: Exception) {
                        p6.d_2.k(arrayOf<Any?>())
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val getSettingUseCase = viewModel.getSettingUseCase
                        label = 1
                        // Returns whatever loadPrimary returns. If that is the sentinel, the
                        // caller suspends; otherwise the value is the body's result. With label 1,
                        // the resumed call returns result.
                        return getSettingUseCase.repository.loadPrimary(this)
                    }
                    1 -> {
                        da.u_2.X(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            10 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        label = 1
                        // Returns a fixed link string without suspending; label 1 only matters if
                        // q is called again with a result.
                        return "https://transfer.example/norikae/DH1?utm_source=news_app&utm_medium=applink&utm_campaign=shortcut_norikae"
                    }
                    1 -> {
                        da.u_2.X(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            11 -> {
                // tab is read before the label switch, so it is read again on resume even though
                // only the fresh path uses it.
                val tab = viewModel.tab
                val hasTab: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val userTabRepository = viewModel.userTabRepository
                        val categoryId = CategoryId(tab.id)
                        label = 1
                        hasTab = userTabRepository.hasTab(categoryId, this)
                        if (hasTab === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        da.u_2.X(result)
                        hasTab = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // p6.d_2.g is called with an empty array on both the fresh path and the resumed
                // path, before hasTab is returned as the body's value.
                p6.d_2.g(arrayOf<Any?>())
                return hasTab
            }
            12 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val editStorageUseCase = viewModel.editStorageUseCase
                        label = 1
                        // Passes the edit-storage DataStore and u1_2(2, 23, null) to s10.a_2.z;
                        // only whether that call suspends is checked, not its value.
                        if (s10.a_2.z(editStorageUseCase.preferences.dataStore, u1_2(2, 23, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        label = 1
                        // The tutorial lottery dialog trigger is requested first, and it is
                        // dismissed only after this call completes.
                        if (LaunchHandler.request(viewModel.launchHandler, TutorialLotteryDialogTrigger(), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> da.u_2.X(result)
                    2 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached from the fresh path and from label 1; label 2 marks that dismiss has
                // already been started.
                val launchHandler = viewModel.launchHandler
                label = 2
                // Dismisses by the TutorialLotteryDialogTrigger class, with a null second
                // argument.
                if (launchHandler.dismiss(TutorialLotteryDialogTrigger::class.java, null, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val updateKeywordUseCase = viewModel.updateKeywordUseCase
                        label = 1
                        if (updateKeywordUseCase.execute(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // keywordUpdated gets true only after execute has returned; if execute throws,
                // this line is skipped.
                viewModel.keywordUpdated.n(null, true)
                return Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val closeKeywordUseCase = viewModel.closeKeywordUseCase
                        label = 1
                        // Passes PreferenceMigrationLambda(2, 13, null) and the close-keyword
                        // DataStore to s10.a_2.z; keywords are hidden only after that call
                        // returns.
                        if (s10.a_2.z(closeKeywordUseCase.preferences.dataStore, PreferenceMigrationLambda(2, 13, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                viewModel.hideKeywords()
                return Unit
            }
            16 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val loadTabUseCase = viewModel.loadTabUseCase
                        label = 1
                        // When execute does not suspend, its value comes straight back and is
                        // wrapped once at the end.
                        value = loadTabUseCase.execute(viewModel.tab, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        da.u_2.X(result)
                        // On resume, result arrives as an i30.r_2, so its d field is taken out;
                        // both paths then wrap that inner value the same way.
                        value = (result as i30.r_2).d
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Branch 0 runs this body through x60.b0_2.D and waits on it; this wrapped value
                // is what that body returns.
                return i30.r_2(value)
            }
            17 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val getCategoriesUseCase = viewModel.getCategoriesUseCase
                        label = 1
                        value = getCategoriesUseCase.execute(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        da.u_2.X(result)
                        // As in branch 16, the resumed result is unwrapped from i30.r_2 so that
                        // both paths handle the same kind of value.
                        value = (result as i30.r_2).d
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failed result leaves the UI state unchanged
                if (value !is i30.q_2) {
                    // Any value that is not an i30.q_2 must be a List or the cast throws. The list
                    // goes through com.bumptech.glide.e_2.M before the copy.
                    val categories = value as List<*>
                    val uiState = viewModel.uiState
                    // Same retry loop as branch 1, but the categories go into a different copy
                    // slot and both flags are false.
                    while (true) {
                        val current = uiState.value
                        if (uiState.l(
                                current,
                                TimelineUiState.copy(
                                    current as TimelineUiState, null, null, null, null, null,
                                    com.bumptech.glide.e_2.M(categories), false, false, null, false, null, 2015
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Covers index 18 and any other value outside 0..17, and mirrors branch 9 using
                // loadSecondary on getSettingDetailUseCase.
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val getSettingDetailUseCase = viewModel.getSettingDetailUseCase
                        label = 1
                        return getSettingDetailUseCase.repository.loadSecondary(this)
                    }
                    1 -> {
                        da.u_2.X(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
