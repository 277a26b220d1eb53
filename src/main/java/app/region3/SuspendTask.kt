/*
 * Runs thirty unrelated suspend bodies through one two-argument coroutine lambda class, choosing
 * the body by the variant number fixed at construction: variants 0 to 28 each have their own body,
 * and any other number uses the last one. A caller invokes it with an argument and a completion.
 * invoke asks n for a fresh copy carrying the same seeds, in some variants with seed1 replaced by
 * that argument, and then starts the copy with q(Unit). q is a resumable state machine: each body
 * sets label before a suspending call and returns COROUTINE_SUSPENDED when the callee pauses, and
 * a later q call with the callee's result re-enters the branch for that label. seed1, seed2 and
 * label are the only state the bodies share, and label must be 0 on the first q call.
 */
package app.region3

import app.badge.flow.l1_2
import app.badge.flow.m1_2
import app.badge.flow.u1_2
import app.badge.flow.w1_2
import advertisement.AdvertisementRequestParams
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import app.account.ThemeMode
import ads.source.types.TimelineItem
import ads.source.types.AlloxOverlay
import app.auth2.AuthSessionManager
import app.dispatch3.SwitchFunction0
import app.edition.ads.EditionTimelineViewModel
import app.home.EventCollector
import app.home.MainTabViewModel
import app.home.StateUpdateCollector
import app.home.TabEntryProvider
import app.home.TabPageState
import app.home.TabSource
import app.news.ui.SearchResultIntents
import app.pushlog.SendingLogs
import app.screen.AnalyticsEvent
import app.screen.DaccountLogout
import app.setting.SettingActionHandler
import app.setting.SettingViewModel
import app.settings.darkmode.ThemeModeHolder
import app.settings.darkmode.ThemeModeState
import app.tabs3.CallbackAdapter
import app.timeline2.CategoryEmpty
import app.timeline2.CategoryLoading
import app.timeline2.FollowTimelineViewModel
import app.timeline2.ResultCompanion
import app.timeline2.ScreenState
import app.timeline2.ViewState
import app.preferences.FlowReadAction
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.SettingDarkModeTop
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import com.ixvano.android.dmenunews.ui.feature.setting.daccount.DaccountSettingActivity
import daccount.DaccountSettingViewModel
import dialog.events.DialogEvent
import display.keys.CategoryDisplayId
import app.state.y1_2
import app.state.y2_2
import java.util.Objects
import n30.a_2.COROUTINE_SUSPENDED
import org.json.JSONException
import org.json.JSONObject
import pushmessage.PushMessageData
import y2.f2_2
import y2.t1_2
import y2.z1_2

/**
 * seed1 is a var because n overwrites it on the new copy with the first invoke argument in some
 * variants, while seed2 stays fixed. The constructor arity 2 passed to o30.i_2 matches the two
 * invoke parameters.
 */
class SuspendTask(
    @JvmField var seed1: Any?,
    @JvmField val seed2: Any?,
    completion: m30.a_2?,
    @JvmField val variant: Int,
) :
    o30.i_2(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Leaves seed1 null; the variants built through this constructor fill it from the invoke
     * argument inside n.
     */
    constructor(seed2: Any?, completion: m30.a_2?, variant: Int) : this(null, seed2, completion, variant)

    /**
     * Fixes the variant at 6 with seed1 null. Variant 7's body builds its inner block through this
     * constructor, passing a null completion.
     */
    constructor(completion: m30.a_2?, settingActivity: SettingActivity) : this(null, settingActivity, completion, 6)

    /**
     * Fixes the variant at 7 and stores the first SettingActivity in seed1 and the second in
     * seed2.
     */
    constructor(
        settingActivity: SettingActivity,
        completion: m30.a_2?,
        lifecycleOwner: SettingActivity,
    ) : this(settingActivity, lifecycleOwner, completion, 7)

    /**
     * Every call works on a new instance from n, so two concurrent invocations never share a label
     * or seeds.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        // For these variants the value q returns, either a body result or COROUTINE_SUSPENDED, is
        // passed straight back to the caller.
        0, 3, 4, 5, 7, 8, 10, 12, 13, 14, 15, 16, 17, 18, 21, 27 ->
            (n(p1, p2 as m30.a_2) as SuspendTask).q(Unit)

        // These variants never complete normally.
        6, 9, 19, 24, 25, 26, 28 -> {
            (n(p1, p2 as m30.a_2) as SuspendTask).q(Unit)
            // q's own return value is discarded, so the caller always sees the suspend marker for
            // these variants.
            COROUTINE_SUSPENDED
        }

        else -> (n(p1, p2 as m30.a_2) as SuspendTask).q(Unit)
    }

    /**
     * Builds the copy that invoke runs. Variants 1, 2, 4, 6, 11, 20, 22 and 26 take the invoke
     * argument p1 as the new seed1, so their bodies work on the value the lambda receives. The
     * others keep the captured seed1. Variant 7 keeps seed1 as well but goes through its own
     * constructor, and any variant not listed maps to 29.
     */
    public override fun n(p1: Any?, completion: m30.a_2): m30.a_2 =
        when (variant) {
            0 -> SuspendTask(seed1, seed2, completion, 0)

            1 -> SuspendTask(seed2, completion, 1).also { it.seed1 = p1 }

            2 -> SuspendTask(seed2, completion, 2).also { it.seed1 = p1 }

            3 -> SuspendTask(seed1, seed2, completion, 3)

            4 -> SuspendTask(seed2, completion, 4).also { it.seed1 = p1 }

            5 -> SuspendTask(seed1, seed2, completion, 5)

            6 -> SuspendTask(completion, seed2 as SettingActivity).also { it.seed1 = p1 }

            7 -> SuspendTask(
                seed1 as SettingActivity, completion,
                seed2 as SettingActivity
            )

            8 -> SuspendTask(seed1, seed2, completion, 8)

            9 -> SuspendTask(
                seed1, seed2 as DaccountSettingActivity,
                completion, 9
            )

            10 -> SuspendTask(
                seed1, seed2 as Context?, completion,
                10
            )

            11 -> SuspendTask(seed2, completion, 11).also { it.seed1 = p1 }

            12 -> SuspendTask(seed1, seed2, completion, 12)

            13 -> SuspendTask(seed1, seed2, completion, 13)

            14 -> SuspendTask(seed1, seed2, completion, 14)

            15 -> SuspendTask(
                seed1, seed2 as Uri?, completion,
                15
            )

            16 -> SuspendTask(seed1, seed2, completion, 16)

            17 -> SuspendTask(seed1, seed2, completion, 17)

            18 -> SuspendTask(seed1, seed2, completion, 18)

            19 -> SuspendTask(seed1, seed2, completion, 19)

            20 -> SuspendTask(seed2, completion, 20).also { it.seed1 = p1 }

            21 -> SuspendTask(seed1, seed2, completion, 21)

            22 -> SuspendTask(seed2, completion, 22).also { it.seed1 = p1 }

            23 -> SuspendTask(seed1, seed2, completion, 23)

            24 -> SuspendTask(seed1, seed2, completion, 24)

            25 -> SuspendTask(seed1, seed2, completion, 25)

            26 -> SuspendTask(seed2, completion, 26).also { it.seed1 = p1 }

            27 -> SuspendTask(
                seed1 as y1_2?, seed2 as View?, completion,
                27
            )

            28 -> SuspendTask(seed1, seed2, completion, 28)

            else -> SuspendTask(seed1, seed2, completion, 29)
        }

    /**
     * Resume point of the running body. 0 means the body has not started, and each body throws
     * IllegalStateException for a label it never sets.
     */
    @JvmField
    var label: kotlin.Int = 0

    /**
     * Each branch reads its inputs from seed1 and seed2, sets label, calls one suspending function
     * with this as the continuation and returns early if that call suspends. Otherwise it falls
     * through to the code for the label it just set.
     */
    override fun q(`$result`: Any?): Any? = when (variant) {
        // Passes the keyword string in seed2 to keywordEvents.j of the captured
        // KeywordSearchViewModel, then finishes with Unit.
        0 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ = (seed1 as KeywordSearchViewModel).keywordEvents
                    val keywordForSearch = seed2 as String
                    label = 1
                    if (this_.j(keywordForSearch, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Takes the request from the invoke argument and hands it, inside a d0.q_2 built with the
        // session state and 8, to g.b of the state held by seed2.
        1 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val request = seed1 as r8.z0_2
                    val createSessionState = (seed2 as s8.b_2).c
                    label = 1
                    // The let/== false comparison is true only when b returns the suspend marker,
                    // so it works the same as the direct checks in the other variants.
                    if (createSessionState.g.b(
                            0,
                            d0.q_2(createSessionState, request, null, 8),
                            this
                        ).let { it != COROUTINE_SUSPENDED } == false
                    ) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Reads an optional app_quality object from the received settings JSON and passes the four
        // values it may hold to priorModelEmitter.e.c.
        2 -> {
            val priorModelEmitter = seed2 as sm.c_2
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val settingsJSON = seed1 as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $settingsJSON")
                    // Each value stays null unless its key is present. For example,
                    // {"app_quality":{"sessions_enabled":true,"cache_duration":3600}} gives
                    // sessionEnabled true, samplingRate null, sessionTimeout null and
                    // cacheDuration 3600.
                    var sessionEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeout: Int? = null
                    var cacheDuration: Int? = null
                    // has is checked first because JSONObject's get operator throws JSONException
                    // for a missing key, and this lookup is outside the try.
                    if (settingsJSON.has("app_quality")) {
                        val appQuality = settingsJSON["app_quality"] as JSONObject
                        // A JSONException thrown partway through is logged and not rethrown.
                        // Values read before the failing key keep their values, and the rest stay
                        // null.
                        try {
                            sessionEnabled = if (appQuality.has("sessions_enabled"))
                                appQuality["sessions_enabled"] as Boolean else null
                            samplingRate = if (appQuality.has("sampling_rate"))
                                appQuality["sampling_rate"] as Double else null
                            sessionTimeout = if (appQuality.has("session_timeout_seconds"))
                                appQuality["session_timeout_seconds"] as Int else null
                            cacheDuration = if (appQuality.has("cache_duration"))
                                appQuality["cache_duration"] as Int else null
                        } catch (e4: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e4)
                        }
                    }
                    val this_ = priorModelEmitter.e
                    label = 1
                    // A missing cache_duration falls back to sm.c_2.g, so the cache duration
                    // passed on is never null, while the other three may be.
                    if (this_.c(sm.g_2(sessionEnabled, samplingRate, sessionTimeout,
                            if (cacheDuration != null) cacheDuration.toInt() else sm.c_2.g,
                            priorModelEmitter.a.a().c), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Returns send's result as the body's own result instead of Unit. If send suspends, the
        // label-1 branch returns the value it later resumes with.
        3 -> when (label) {
            0 -> {
                da.u_2.X(`$result`)
                val this_ = (seed1 as SendingLogs).sender
                val pushData = (seed2 as PushMessageData).payload()
                label = 1
                return this_.send(pushData, this)
            }

            1 -> {
                da.u_2.X(`$result`)
                `$result`
            }

            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Loads an ad for the search result screen into the overlay received as the argument,
        // using the view model's categoryId. The loadAd result, or the value it resumes with,
        // becomes the body's result.
        4 -> {
            val searchResultActivity = seed2 as SearchNewsResultActivity
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val adsViewHolder = seed1 as AlloxOverlay
                    val adTagSet = searchResultActivity.resultViewModel()
                    label = 1
                    return adTagSet.adManager.loadAd(
                        searchResultActivity, CategoryDisplayId(adTagSet.categoryId),
                        AdvertisementRequestParams(adsViewHolder), false, false, this
                    )
                }

                1 -> {
                    da.u_2.X(`$result`)
                    `$result`
                }

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Hands the captured timeline item to the search result adLoader. Variants 8 and 12 do the
        // same for the edition and follow timelines.
        5 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ = (seed1 as SearchResultIntents).adLoader
                    val adBuilder = seed2 as TimelineItem
                    label = 1
                    if (this_.load(adBuilder, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Registers a SettingActionHandler bound to the activity with the view model's events.b.
        // The body returns the marker whatever b returns, and resuming at label 1 throws instead
        // of returning.
        6 -> {
            val settingActivity = seed2 as SettingActivity
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val listener = (settingActivity.viewModelLazy.value as SettingViewModel).events
                    val newValue = SettingActionHandler(settingActivity, 0)
                    label = 1
                    listener.b(newValue, this)
                    return COROUTINE_SUSPENDED
                }

                1 -> throw y.a_2.i(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Builds a variant-6 task for the activity in seed2 and passes it with the STARTED
        // constant to y5.n0_2.k. Variant 6's collection therefore runs inside this call.
        7 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val settingActivity = seed1 as SettingActivity
                    val block = SuspendTask(
                        null, seed2 as SettingActivity
                    )
                    label = 1
                    if (y5.n0_2.k(
                            settingActivity, y5.o_2.STARTED,
                            block, this
                        ) == COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        8 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ = (seed1 as EditionTimelineViewModel).adLoader
                    val adBuilder = seed2 as TimelineItem
                    label = 1
                    if (this_.load(adBuilder, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Same pattern as variant 6: the view model comes from seed1's getValue, the listener is
        // g1.k_2 wrapping the DaccountSettingActivity with 17, and the body only ever suspends or
        // throws.
        9 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val requestBuilder = seed1 as ob.o_2
                    val this_ = (requestBuilder.getValue() as DaccountSettingViewModel).events
                    val listener =
                        g1.k_2(seed2 as DaccountSettingActivity, 17)
                    label = 1
                    this_.b(listener, this)
                    return COROUTINE_SUSPENDED
                }

                1 -> throw y.a_2.i(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Reads one value from the session manager's loginState and branches on it. Only Boolean
        // true runs the auth task. null or false opens the relogin URL with DaccountLogout
        // instead.
        10 -> {
            val context = seed2 as Context?
            val daccountSettingViewModel = seed1 as DaccountSettingViewModel
            val firstValue: Any?
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ =
                        (daccountSettingViewModel.authRepository.sessionManager as AuthSessionManager).loginState
                    label = 1
                    firstValue = m1_2.t(
                        FlowReadAction(
                            this_,
                            19
                        ), this
                    )
                    if (firstValue == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> {
                    da.u_2.X(`$result`)
                    firstValue = `$result`
                }

                // Resuming after the auth task ends the body at once, skipping the branch below,
                // which firstValue never reaches on this path.
                2 -> {
                    da.u_2.X(`$result`)
                    return Unit
                }

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The value is read as a nullable Boolean, so a flow that yields null takes the
            // openUrl path just like false.
            val b2 = firstValue as Boolean?
            if (b2 != null && b2) {
                val this_ = daccountSettingViewModel.authTaskRunner
                val listener =
                    p0.o0_2(
                        13,
                        daccountSettingViewModel,
                        context
                    )
                label = 2
                if (this_.run(listener, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else daccountSettingViewModel.openUrl(
                context, "https://id.example/cgi8/id/relogin",
                DaccountLogout
            )
            Unit
        }

        // Receives a list as the argument and then reloads the follow timeline. The list itself is
        // not passed to reload.
        11 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val list = seed1 as List<*>
                    Objects.toString(list)
                    p6.d_2.g(*arrayOfNulls<Any>(0))
                    val followTimelineViewModel = seed2 as FollowTimelineViewModel
                    label = 1
                    if (followTimelineViewModel.reload(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        12 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ = (seed1 as FollowTimelineViewModel).adLoader
                    val adBuilder = seed2 as TimelineItem
                    label = 1
                    if (this_.load(adBuilder, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Dispatches on the received ViewState. CategoryLoading and ScreenState each run a
        // suspending handler under its own label, and CategoryEmpty finishes straight away with
        // Unit.
        13 -> {
            val followTimelineViewModel = seed2 as FollowTimelineViewModel
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val state = seed1 as ViewState
                    when (state) {
                        is CategoryLoading -> {
                            label = 1
                            if (FollowTimelineViewModel.onCategoryLoading(followTimelineViewModel, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }

                        is ScreenState -> {
                            label = 2
                            if (FollowTimelineViewModel.onScreenState(followTimelineViewModel, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }

                        is CategoryEmpty -> Unit
                    }
                }

                1 -> da.u_2.X(`$result`)

                2 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Saves the chosen ThemeMode and, if the save result is not an i30.q_2, publishes and
        // applies the current theme, then calls k.m.j.
        14 -> {
            val themeMode = seed2 as ThemeMode
            val this_ = seed1 as ThemeModeHolder
            val unsafeResult: Any?
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    label = 1
                    unsafeResult = this_.themeRepository.save(themeMode, this)
                    if (unsafeResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> {
                    da.u_2.X(`$result`)
                    // On resume the callee's result arrives wrapped, so its d field is unwrapped
                    // to match what an unsuspended save returns directly.
                    unsafeResult = (`$result` as i30.r_2).d
                }

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            if (unsafeResult !is i30.q_2) {
                val applyingTheme = this_.settingsProvider.preferences.currentTheme()
                // The state is written first and then read back, so applyTheme gets the theme just
                // stored in state rather than a separate copy.
                this_.state.n(null, ThemeModeState(applyingTheme))
                this_.themeApplier.applyTheme((this_.state.getValue() as ThemeModeState).theme)
                // The argument depends on the ordinal and on API level 29. Ordinal 1 gives 2 and
                // ordinal 2 gives 1. Ordinal 0 or any other gives -1 on API 29 and later, and 1
                // below it; for example, ordinal 0 on API 28 calls k.m.j(1).
                when (themeMode.ordinal) {
                    0 ->
                        if (Build.VERSION.SDK_INT >= 29)
                            k.m.j(-1)
                        else
                            k.m.j(1)
                    1 -> k.m.j(2)
                    2 -> k.m.j(1)
                    else ->
                        if (Build.VERSION.SDK_INT >= 29)
                            k.m.j(-1)
                        else
                            k.m.j(1)
                }
            }
            // The analytics event is sent only when i30.r_2.a returns non-null for the save
            // result.
            if (i30.r_2.a(unsafeResult) != null) {
                this_.analytics.send(SettingDarkModeTop, null)
            }
            Unit
        }

        // Passes the possibly null Uri to the navigator's Q. A null url is handed on as it is.
        15 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val navigator = (seed1 as w8.b_2).a
                    val url = seed2 as Uri?
                    label = 1
                    if (navigator.Q(url, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Like variant 3, returns the result of C for the z8.b_2 in seed2 as the body's result.
        16 -> when (label) {
            0 -> {
                da.u_2.X(`$result`)
                val this_ = (seed1 as x8.a_2).a
                label = 1
                return this_.C(seed2 as z8.b_2, this)
            }

            1 -> {
                da.u_2.X(`$result`)
                `$result`
            }

            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Builds a value from seed1 through a1.y0_2 with 4, j1.j_2.G and m1_2.m, then calls its b
        // with a StateUpdateCollector for the owner in seed2.
        17 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ = seed1 as y2_2
                    val actionOwner = seed2 as j1.z0_2
                    label = 1
                    if (m1_2.m(j1.j_2.G(a1.y0_2(this_, 4))).b(
                            StateUpdateCollector(actionOwner, 0), this
                        ) == COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Builds a value from the tab page state through TabEntryProvider with 1, j1.j_2.G,
        // a70.e0_2 and m1_2.m, then calls its b with an EventCollector holding seed2 and the same
        // state.
        18 -> {
            val tabPageState = seed1 as TabPageState
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val dVar = j1.j_2.G(TabEntryProvider(tabPageState, 1))
                    val sharedFlow = m1_2.m(a70.e0_2(dVar, 1))
                    val listener = EventCollector(
                        0,
                        seed2 as l0.b_2,
                        tabPageState
                    )
                    label = 1
                    if (sharedFlow.b(listener, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Passes g1.k_2 wrapping seed2 with 20 to b of the value held by seed1. Every path after b
        // ends in a throw, so this body completes only by suspending or failing.
        19 -> when (label) {
            0 -> {
                da.u_2.X(`$result`)
                val newValue = g1.k_2(seed2 as l0.b_2, 20)
                val this_ = ((seed1 as j1.z0_2).getValue() as a70.i1_2)
                label = 1
                if (this_.b(newValue, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                throw KotlinNothingValueException()
            }

            1 -> {
                da.u_2.X(`$result`)
                throw KotlinNothingValueException()
            }

            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Forwards the received DialogEvent to MainTabViewModel.handleDialogEvent for the captured
        // view model.
        20 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val dialogEvent = seed1 as DialogEvent
                    val fenceEventCollector = seed2 as MainTabViewModel
                    label = 1
                    if (MainTabViewModel.handleDialogEvent(fenceEventCollector, dialogEvent, this) == COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Wraps the analytics event's key in a TabSource and passes it to tabEvents.j.
        21 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ = (seed1 as MainTabViewModel).tabEvents
                    val tabSource = TabSource((seed2 as AnalyticsEvent).key())
                    label = 1
                    if (this_.j(tabSource, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Both values arrive with the task. The received a70.j_2 is wrapped in ResultCompanion
        // with 10 and handed to b of seed2.
        22 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val dVar = seed1 as a70.j_2
                    val listener = seed2 as a70.l
                    label = 1
                    if (listener.b(ResultCompanion(dVar, 10), this)
                        == COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        // Two steps run in order. First n0 is called on j1.j_2.w of e, which throws
        // NullPointerException when e is null. Then, if seed1's i() yields non-null, l1_2.n runs
        // under label 2.
        23 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val listener = CallbackAdapter(13)
                    label = 1
                    if (j1.j_2.w(e!!)
                            .n0(c60.w_2(listener, 1), this)
                        == COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                2 -> throw y.a_2.i(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A null from i() ends the body with Unit, skipping the second step.
            val jobHolder = (seed1 as y0.b_2).i()
            if (jobHolder != null) {
                val data = g1.k_2(
                    seed2 as y0.k_2,
                    21
                )
                label = 2
                l1_2.n(jobHolder as l1_2, data, this)
                // The marker is returned whatever n returns, and resuming at label 2 throws
                // instead of returning.
                return COROUTINE_SUSPENDED
            }
            Unit
        }

        // Waits for an optional job in seed1, then toggles scrollToBottomAction.c with h between
        // 1.0f and 0.0f, calling x60.b0_2.k with 500 between changes.
        24 -> {
            val scrollToBottomAction = seed2 as y0.i_2
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val jobHolder = seed1 as x60.d1_2?
                    if (jobHolder != null) {
                        label = 1
                        if (x60.b0_2.i(jobHolder, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }

                1 -> da.u_2.X(`$result`)

                // Labels 2 to 4 skip the job wait and are handled inside the try, so a failure
                // delivered on resume still reaches the catch below.
                2, 3, 4 -> {}

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // true when the next step is hiding the cursor without waiting first
                var hideNext: Boolean
                when (label) {
                    2 -> {
                        da.u_2.X(`$result`)
                        throw KotlinNothingValueException()
                    }

                    3 -> {
                        da.u_2.X(`$result`)
                        hideNext = true
                    }

                    4 -> {
                        da.u_2.X(`$result`)
                        scrollToBottomAction.c.h(1.0f)
                        hideNext = false
                    }

                    else -> {
                        // If a is false, the value is left at 1.0f and the body parks in
                        // x60.b0_2.f, and resuming there only throws.
                        scrollToBottomAction.c.h(1.0f)
                        if (!scrollToBottomAction.a) {
                            label = 2
                            x60.b0_2.f(this)
                            return COROUTINE_SUSPENDED
                        }
                        hideNext = false
                    }
                }
                // A full cycle from label 3 sets 0.0f, waits under label 4, then sets 1.0f and
                // waits under label 3 again. A resume at 4 sets 1.0f in the when above, so the
                // loop's first step is a wait.
                while (true) {
                    if (!hideNext) {
                        label = 3
                        if (x60.b0_2.k(500L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    scrollToBottomAction.c.h(0.0f)
                    label = 4
                    if (x60.b0_2.k(500L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    scrollToBottomAction.c.h(1.0f)
                    hideNext = false
                }
            } catch (t: kotlin.Throwable) {
                // Any exception, including one raised while suspended, leaves the value at 0.0f
                // before it is rethrown.
                scrollToBottomAction.c.h(0.0f)
                throw t
            }
        }

        // Calls f2_2.a with the y0.m and the action and always returns the marker; a resume at
        // label 1 throws.
        25 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ = seed1 as y0.m
                    val action = seed2 as a70.u0_2
                    label = 1
                    f2_2.a(this_, action, this)
                    return COROUTINE_SUSPENDED
                }

                1 -> throw y.a_2.i(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Suspends on an x60.k_2 built from this continuation. Before calling q on it, it calls
        // token.a(), stores n3.x_2's value in the coordinator's b and registers an e2.n_2 with
        // request and session through t.
        26 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val request = seed1 as t1_2
                    val session = seed2 as y2.l0_2
                    label = 1
                    val cancellableContinuationImpl = x60.k_2(
                        1, n30.f_2.b(this)
                    )
                    cancellableContinuationImpl.r()
                    val sessionCoordinator = session.e
                    val token = sessionCoordinator.a
                    token.a()
                    val prevSession = n3.x_2(sessionCoordinator, token)
                    sessionCoordinator.b.set(prevSession)
                    cancellableContinuationImpl.t(
                        e2.n_2(
                        11,
                        request,
                        session
                    )
                    )
                    if (cancellableContinuationImpl.q() == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Reached only when the wait ends without suspending or on resume; the body never
            // yields a normal result.
            throw KotlinNothingValueException()
        }

        // Runs m1_2.r on the recomposer's u, then clears the view's composition-context tag,
        // whether the call completes or throws.
        27 -> {
            val recomposer = seed1 as y1_2
            val view = seed2 as View
            when (label) {
                0 -> da.u_2.X(`$result`)

                1 -> {}

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // The resume check sits inside the try so that a failure arriving at label 1 also
                // clears the tag.
                if (label == 0) {
                    label = 1
                    if (m1_2.r(
                            recomposer.u, u1_2(2,
                                14, null), this
                        ) == COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                } else {
                    da.u_2.X(`$result`)
                }
            } catch (t: kotlin.Throwable) {
                // The tag is cleared only while it still resolves to this same recomposer; the
                // identity check leaves a different context set on the view untouched.
                if (y2.y2_2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                throw t
            }
            val global = y2.y2_2.b(view)
            if (global === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
            Unit
        }

        // Passes g1.k_2 wrapping the z1_2 with 22 to b of the w1_2. Every path after b ends in a
        // throw, so the body completes only by suspending or failing.
        28 -> {
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val this_ = seed1 as w1_2
                    val consumer = g1.k_2(seed2 as
                            z1_2, 22)
                    label = 1
                    if (this_.b(consumer, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throw KotlinNothingValueException()
        }

        else -> {
            // Fallback body for variant 29 and any number outside 0 to 28. It wraps seed2 in
            // SwitchFunction0 with 28 and passes that with the y3.o_2 in seed1 to hh.f_2.o.
            when (label) {
                0 -> {
                    da.u_2.X(`$result`)
                    val recomposeHandler = seed1 as y3.o_2
                    val block =
                        SwitchFunction0(
                            seed2 as d2.c_2, 28
                        )
                    label = 1
                    if (hh.f_2.o(recomposeHandler, block, this) == COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                }

                1 -> da.u_2.X(`$result`)

                else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }
    }
}
