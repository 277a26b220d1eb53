/*
 * Turns one incoming value into one analytics report, with the integer kind fixed at construction
 * choosing both the event type and the screen it names. Most kinds cast the value to a Boolean and
 * send it as the offline flag of a screen-view event, or cast it to an Int and send it as the
 * count of a scroll event. Kind 3 ignores the value and sends an impression, and kind 10 reads a
 * video action. Every branch sends through the shared AnalyticsService and then returns, so each
 * invoke produces at most one event.
 */
package app.dispatch3

import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailVideo
import com.ixvano.android.dmenunews.analytics.parameter.ArticleSettingTab
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListSet
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListUnset
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollowSet
import com.ixvano.android.dmenunews.analytics.parameter.MyPageHistory
import com.ixvano.android.dmenunews.analytics.parameter.OtherTermsUpdate
import com.ixvano.android.dmenunews.analytics.parameter.ScrollListScreen
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingDaccountTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingDarkModeTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordList
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSubCategory
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCurrentLocation
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTop
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeIntroduction
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeLoadFlow
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import app.ui2.EmptyCallback
import app.analytics2.AnalyticsService
import analytics.event.EventImpression
import analytics.event.EventScreen
import analytics.event.EventScroll
import analytics.event.EventTransitionNone
import app.screen.TutorialFollow
import app.screen.VideoPlay

/**
 * Because kind never changes, an instance always sends the same report. The caller must pass a
 * value of the type its kind expects: Boolean for screen-view kinds, Int for scroll kinds, a
 * VideoAction for kind 10, and anything for kind 3.
 */
class ClickEventLambda(
    @JvmField val analytics: AnalyticsService,
    @JvmField val kind: Int,
) : Function1<Any, Any> {
    /**
     * A value of the wrong type fails its cast with ClassCastException before send is reached, so
     * nothing is reported. The result is Unit on every path except kind 3, which returns a new
     * EmptyCallback.
     */
    public override fun invoke(value: Any): Any {
        when (this.kind) {
            // The value is the offline flag: invoke(true) on kind 0 sends
            // EventScreen(StartFirstTimeLoadFlow, isOffline = true).
            0 -> {
                analytics.send(
                    EventScreen(
                        screen = StartFirstTimeLoadFlow,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            1 -> {
                analytics.send(
                    EventScreen(
                        screen = OtherTermsUpdate,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            // The Int value becomes the scroll count: invoke(5) sends
            // EventScroll(HomeArticleListFollowSet, count = 5).
            2 -> {
                analytics.send(EventScroll(screen = HomeArticleListFollowSet, count = value as Int))
                // This runs only after the event is sent and takes an empty argument array. Kind
                // 27 makes the same call.
                p6.d_2.g(*arrayOfNulls<Any>(0))
                return Unit
            }

            // This is the only kind that never reads the value and the only one that returns an
            // object rather than Unit. Callers of kind 3 may therefore rely on receiving an
            // EmptyCallback.
            3 -> {
                analytics.send(
                    EventImpression(
                        screen = HomeArticleListFollowSet,
                        element = TutorialFollow,
                    )
                )
                return EmptyCallback()
            }

            4 -> {
                analytics.send(
                    EventScreen(
                        screen = StartFirstTimeIntroduction,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            // Kinds 5 and 6 both report scroll counts, on the keyword list and keyword search tabs
            // respectively.
            5 -> {
                analytics.send(
                    EventScroll(
                        screen = SettingTabKeywordList,
                        count = value as Int,
                    )
                )
                return Unit
            }

            6 -> {
                analytics.send(
                    EventScroll(
                        screen = SettingTabKeywordSearch,
                        count = value as Int,
                    )
                )
                return Unit
            }

            // Kind 7 reports a screen view on the same keyword search screen that kind 6 reports
            // scrolls for. The two kinds differ only in event type and in the value type they
            // expect.
            7 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingTabKeywordSearch,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            // Kinds 8 and 9 form the same scroll/screen pair for the article setting tab.
            8 -> {
                analytics.send(
                    EventScroll(
                        screen = ArticleSettingTab,
                        count = value as Int,
                    )
                )
                return Unit
            }

            9 -> {
                analytics.send(
                    EventScreen(
                        screen = ArticleSettingTab,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            // Only ordinal 0 sends anything: a click transition on the video play element. An
            // ordinal above 4 throws NoWhenBranchMatchedException, so adding a constant to
            // VideoAction without updating this branch makes kind 10 throw.
            10 -> {
                when ((value as app.article.VideoAction).ordinal) {
                    0 -> {
                        analytics.send(
                            EventTransitionNone(
                                screen = ArticleDetailVideo,
                                element = VideoPlay,
                                uiAction = UserAction.Click,
                            )
                        )
                    }

                    // Ordinals 1 to 4 are accepted on purpose and send no event, but kind 10 still
                    // returns Unit.
                    1, 2, 3, 4 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }

                return Unit
            }

            // Kinds 11 to 16 cover three media settings screens in pairs. Each odd kind sends a
            // scroll with an Int value, and the following even kind sends a screen view with a
            // Boolean value for the same screen.
            11 -> {
                analytics.send(
                    EventScroll(
                        screen = SettingTabMediaSubCategory,
                        count = value as Int,
                    )
                )
                return Unit
            }

            12 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingTabMediaSubCategory,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            13 -> {
                analytics.send(
                    EventScroll(
                        screen = SettingTabMediaTop,
                        count = value as Int,
                    )
                )
                return Unit
            }

            14 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingTabMediaTop,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            15 -> {
                analytics.send(
                    EventScroll(
                        screen = SettingTabMediaSearch,
                        count = value as Int,
                    )
                )
                return Unit
            }

            16 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingTabMediaSearch,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            // Kinds 17 and 18 send only scroll events and have no screen-view counterpart here.
            17 -> {
                analytics.send(
                    EventScroll(
                        screen = MyPageHistory,
                        count = value as Int,
                    )
                )
                return Unit
            }

            18 -> {
                analytics.send(EventScroll(screen = ScrollListScreen, count = value as Int))
                return Unit
            }

            // Kinds 19 to 22 cover the region settings screens. Only the region search screen has
            // both a scroll kind (21) and a screen-view kind (22); 19 and 20 send screen views
            // only.
            19 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingTabRegionTop,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            20 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingTabRegionCurrentLocation,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            21 -> {
                analytics.send(
                    EventScroll(
                        screen = SettingTabRegionSearch,
                        count = value as Int,
                    )
                )
                return Unit
            }

            22 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingTabRegionSearch,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            // Kinds 23 to 26 each send a screen view with the Boolean value as the offline flag,
            // one screen per kind.
            23 -> {
                analytics.send(
                    EventScreen(
                        screen = SearchNewsTop,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            24 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingTop,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            25 -> {
                analytics.send(
                    EventScreen(
                        screen = SettingDaccountTop,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            26 -> {
                analytics.send(
                    EventScreen(
                        screen = FollowArticleListUnset,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            // Kind 27 mirrors kind 2 for the follow article list: it sends the scroll count and
            // then makes the same trailing call.
            27 -> {
                analytics.send(EventScroll(screen = FollowArticleListSet, count = value as Int))
                p6.d_2.g(*arrayOfNulls<Any>(0))
                return Unit
            }

            // Kind 28 completes the pair with kind 27, sending a screen view for
            // FollowArticleListSet.
            28 -> {
                analytics.send(
                    EventScreen(
                        screen = FollowArticleListSet,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }

            else -> {
                // Any kind outside 0 to 28, negative values included, lands here rather than
                // throwing. It reports the dark-mode settings screen, so the value must still be a
                // Boolean.
                analytics.send(
                    EventScreen(
                        screen = SettingDarkModeTop,
                        isOffline = value as Boolean,
                    )
                )
                return Unit
            }
        }
    }
}
