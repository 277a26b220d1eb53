/*
 * Packs a branch number and four captured values into one two-argument callable, so that many
 * different callbacks can share this one class. Each constructor sets index and fills the four
 * slots, sometimes in a slot order that differs from its parameter order. invoke switches on index
 * and casts the slots back to concrete types. Most branches forward them, with p1 as the composer,
 * to another routine. The rest run inline: 4 and 5 parse zip extra-field records into timestamp
 * holders, 12 and 22 send click events for calendar days and keywords, and 19 builds a box node
 * directly. invoke always returns Unit.
 */
package app.coroutines

import article.ArticleGroup
import calendar.CalendarViewModel
import calendar.StateCallbacks
import category.CategoryItem
import com.google.android.gms.internal.measurement.AppComposables
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import common.CommonComponents
import content.ContentSettings
import content.ContentUiState
import dialog.ConfirmDialogState
import dialog.NoticeDialogState
import dialogscreen.Dialogs
import events.ClickEvent
import feed.FeedEntry
import feed.FeedUiState
import feedscreen.FeedScreen
import filter.FilterState
import follow.FollowItem
import animation.sheet.i1_2
import animation.sheet.o3_2
import animation.sheet.u6_2
import app.state.y2_2
import java.io.IOException
import pager.PagerScreen
import positions.DayPosition
import positions.KeywordPosition
import positions.ListedKeywordPosition
import positions.SelectedDayPosition
import positions.UnlistedKeywordPosition
import ranking.RankingSection
import search.Keyword
import section.SectionModel
import section.SectionTabs
import settings.SettingsUiState
import shared.SharedCallbacks
import tabs.TabHeaderItem
import tabs.TabItems
import tabs.TabSelection
import topic.TopicUiState
import topicscreen.TopicScreen
import tracking.AnalyticsTracker

/** Function2 whose body is chosen by [index]; the four captured values are held in [first] to [fourth]. */
class ComposeLambdaDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke and is set once by every constructor; any value outside 0 to 26
     * runs the else branch.
     */
    @JvmField
    val index: Int

    /**
     * The slots are untyped, and each branch casts them with as, so a constructor whose values do
     * not match the chosen index fails with ClassCastException only when invoke runs.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(category: CategoryItem, items: r60.b_2, screen: ScreenName, modifier: x1.t_2, flags: Int) {
        // category goes into second and items into first, the reverse of parameter order, because
        // branch 26 reads second as the CategoryItem and first as the r60.b_2; flags is not
        // stored.
        index = 26
        second = category
        first = items
        third = screen
        fourth = modifier
    }

    /**
     * In the forwarding branches p1 is the composer and p2 is ignored; only branches 4, 5, 12, 19
     * and 22 read p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            // Each forwarding branch passes the four slots, p1 and a j1.j_2.I value built from a
            // fixed number that differs between branches.
            0 -> SportsSubTabs.SubTabBar(
                first as r60.b_2, second as SportsSubTabListData.SportsSubtabItem,
                third as Function1<Any?, Unit>, fourth as x1.t_2, p1 as j1.s_2, j1.j_2.I(1)
            )
            1 -> com.bumptech.glide.c_2.m(
                first as d2.c_2, second as d2.c_2, fourth as x1.t_2, third as r1.c_2,
                p1 as j1.s_2, j1.j_2.I(1)
            )
            2 -> i1_2.b(
                first as g1.q_2, second as o3_2, third as u6_2, fourth as r1.c_2,
                p1 as j1.s_2, j1.j_2.I(3121)
            )
            3 -> h4_2.n(
                first as s8.b_2, second as y2_2, third as Function2<Any?, Any?, Unit>, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(9)
            )
            // Handles one zip extra-field record: p1 is its header id and p2 its data length, and
            // the three holders receive whichever times the flags byte announces; other header ids
            // leave them untouched.
            4 -> {
                val input = first as i80.h_2
                val mTime = second as x30.h0_2
                val atime = third as x30.h0_2
                val ctime = fourth as x30.h0_2
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // Extended timestamp extra field (0x5455): a flags byte, then one 4-byte time per flag set.
                if (headerId == 21589) {
                    // Counts the bytes the flags demand: 1 for the flags byte plus 4 per time.
                    // With flags 0x05 (mtime and ctime) requiredSize becomes 5 and the check needs
                    // at least 9, so a dataSize of 5 throws before any time is read.
                    var requiredSize = 1L
                    // Checked before the flags byte is read, so a zero-length record throws
                    // without consuming input.
                    if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")
                    val flags = input.readByte().toInt()
                    val hasMtime = (flags and 0x01) == 0x01
                    val hasAtime = (flags and 0x02) == 0x02
                    val hasCtime = (flags and 0x04) == 0x04
                    if (hasMtime) {
                        requiredSize = 5L
                    }
                    if (hasAtime) {
                        requiredSize += 4L
                    }
                    // ctime's 4 bytes are added only here, so requiredSize itself never counts
                    // them.
                    if (dataSize < (if (hasCtime) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Times are read in the order mtime, atime, ctime, matching the flag bits
                    // 0x01, 0x02 and 0x04.
                    if (hasMtime) {
                        mTime.d = input.V()
                    }
                    if (hasAtime) {
                        atime.d = input.V()
                    }
                    if (hasCtime) {
                        ctime.d = input.V()
                    }
                }
            }
            5 -> {
                // Handles one attribute inside an NTFS extra field: p1 is the attribute tag and p2
                // its size; any tag other than 1 leaves the holders untouched.
                val ntfsMtime = first as x30.h0_2
                val source = second as i80.y_2
                val ntfsAtime = third as x30.h0_2
                val ntfsCtime = fourth as x30.h0_2
                val attributeTag = p1 as Int
                val attributeSize = p2 as Long
                // NTFS extra field attribute 1 holds three 8-byte times.
                if (attributeTag == 0x0001) {
                    // A non-null ntfsMtime means an earlier tag 1 already filled the holders, so a
                    // second one throws instead of overwriting.
                    if (ntfsMtime.d != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // 24 is three values of 8 bytes; any other size throws before anything is
                    // read.
                    if (attributeSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    ntfsMtime.d = source.f()
                    ntfsAtime.d = source.f()
                    ntfsCtime.d = source.f()
                }
            }
            6 -> h4_2.q(
                first as ContentUiState, second as ContentSettings, third as r60.e_2, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(3073)
            )
            7 -> AppComposables.AboutContent(
                first as Function0<Unit>, second as Function0<Unit>, third as Function0<Unit>, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(24577)
            )
            8 -> FeedScreen.FeedContent(
                first as FeedUiState, second as Function0<Unit>, third as Function1<Any?, Unit>, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(1)
            )
            9 -> SectionModel.SectionBody(
                first as SectionModel,
                second as ArticleGroup,
                third as FeedEntry,
                fourth as x1.t_2,
                p1 as j1.s_2,
                j1.j_2.I(3073)
            )
            // Argument order differs from slot order: third is passed before second, and branches
            // 13, 16, 23 and 24 do the same.
            10 -> TopicScreen.TopicContent(
                first as TopicUiState,
                third as Function1<Any?, Unit>,
                second as Function1<Any?, Unit>,
                fourth as x1.t_2,
                p1 as j1.s_2,
                j1.j_2.I(1)
            )
            11 -> CommonComponents.ActionBar(
                first as Function0<Unit>,
                second as r60.e_2,
                third as Function1<Any?, Unit>,
                fourth as x1.t_2,
                p1 as j1.s_2,
                j1.j_2.I(65)
            )
            // Handles a tap on a calendar day: p1 is the day string and p2 its day of month.
            12 -> {
                val selectedDay = first as Int?
                val tracker = second as AnalyticsTracker
                val screen = third as ScreenName
                val viewModel = fourth as CalendarViewModel
                val day = p1 as String
                val newDayOfMonth = p2 as Int
                // A null selectedDay counts as 0. With selectedDay 5, tapping 12 sends a
                // transition event and selects day 12. Tapping 5 only sends a ClickEvent with
                // SelectedDayPosition.
                if ((selectedDay ?: 0) != newDayOfMonth) {
                    tracker.send(
                        EventTransition(
                            screen, screen, null,
                            DayPosition(newDayOfMonth), null, null, null, null, null, null, null,
                            UserAction.Click, viewModel.pageName, 6132
                        )
                    )
                    // Runs after the event is sent, so the event is built from the page before the
                    // selection changes.
                    viewModel.selectDay(newDayOfMonth, day)
                } else {
                    tracker.send(
                        ClickEvent(
                            screen, SelectedDayPosition, null, UserAction.Click, viewModel.pageName,
                            12
                        )
                    )
                }
            }
            13 -> TopicScreen.TopicList(
                first as r60.b_2, third as Function1<Any?, Unit>, second as FilterState, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(1)
            )
            // Unlike the other forwarding branches, this one inserts x1.q_2.d between fourth and
            // the composer.
            14 -> CommonComponents.PagingContent(
                first as s8.b_2, second as y2_2, third as j0.v_2, fourth as Function2<Any?, Any?, Unit>,
                x1.q_2.d, p1 as j1.s_2, j1.j_2.I(9)
            )
            15 -> SectionModel.SectionHeader(
                first as String, second as y2_2, third as Function0<Unit>, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(1)
            )
            16 -> PagerScreen.PagerContent(
                first as y2_2, third as Function1<Any?, Unit>,
                second as Function2<Any?, Any?, Unit>, fourth as x1.t_2, p1 as j1.s_2, j1.j_2.I(1)
            )
            17 -> SectionTabs.SectionTabRow(
                first as TabItems, second as TabSelection, third as Function1<Any?, Unit>, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(3073)
            )
            18 -> SectionTabs.SectionTabHeader(
                first as TabHeaderItem, second as TabSelection, third as Function1<Any?, Unit>, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(1)
            )
            // Emits one node inline: modifier plus a layout callback, a measure policy, boxContent
            // inside it, then overlay with a second callback.
            19 -> {
                val modifier = fourth as x1.t_2
                val state = first as j1.z0_2
                val boxContent = second as r1.c_2
                val overlay = third as w0.c_2
                val composer = p1 as j1.s_2
                val changed = p2 as Int
                // p2 holds the changed bits; when Q returns false the whole body is skipped
                // through composer.T().
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    var layoutCallback = composer.N()
                    val empty = j1.n_2.a
                    // The j1.n_2.a marker means no value is stored yet, so a StateCallbacks over
                    // state is built and handed to k0; otherwise the value returned by N() is
                    // reused.
                    if (layoutCallback == empty) {
                        layoutCallback = StateCallbacks(state, 5)
                        composer.k0(layoutCallback)
                    }
                    val boxModifier = v2.z_2.n(modifier, layoutCallback as Function1<Any?, Unit>)
                    val measurePolicy = h0.r_2.d(x1.c_2.d, true)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = x1.a_2.c(composer, boxModifier)
                    val factory = x2.g_2.b
                    composer.d0()
                    // S chooses between creating the node with factory and calling n0().
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    // The measure policy, local map, key hash and materialized modifier are
                    // written in this order, each with its own x2.g_2 key.
                    j1.j_2.F(composer, measurePolicy, x2.g_2.g)
                    j1.j_2.F(composer, localMap, x2.g_2.f)
                    j1.j_2.x(composer, compositeKeyHash, x2.g_2.j)
                    j1.j_2.B(composer, x2.g_2.k)
                    j1.j_2.F(composer, materialized, x2.g_2.d)
                    // boxContent is emitted before overlay.b is called, and both run between d0()
                    // and the closing p(true).
                    boxContent.invoke(composer, 0)
                    var onAction = composer.N()
                    if (onAction == empty) {
                        onAction = SharedCallbacks(state, 18)
                        composer.k0(onAction)
                    }
                    overlay.b(onAction as Function0<Unit>, composer, 6)
                    composer.p(true)
                } else {
                    composer.T()
                }
            }
            20 -> y3_2.r(
                first as SettingsUiState, second as ScreenName, third as Function1<Any?, Unit>,
                fourth as Function0<Unit>, p1 as j1.s_2, j1.j_2.I(1)
            )
            21 -> y3_2.k(
                first as r60.b_2, second as ScreenName, third as Function1<Any?, Unit>,
                fourth as Function0<Unit>, p1 as j1.s_2, j1.j_2.I(1)
            )
            22 -> {
                // Handles a keyword tap: p1 is the keyword's zero-based index and p2 the Keyword.
                val followItems = (first as r60.b_2) as Iterable<FollowItem>
                val tracker = second as AnalyticsTracker
                val onKeywordClick = third as Function1<Any?, Any?>
                val screenState = fourth as y2_2
                var position = p1 as Int
                val keyword = p2 as Keyword

                // Collects the tag ids of all followed items; an empty list makes every keyword
                // unlisted.
                val followedIds = followItems.map { it.tag.id }

                val keywordPosition: KeywordPosition
                if (followedIds.contains(keyword.id)) {
                    // Both branches turn the zero-based index into a one-based position, so index
                    // 0 is reported as position 1.
                    position++
                    keywordPosition = ListedKeywordPosition(position)
                } else {
                    position++
                    keywordPosition = UnlistedKeywordPosition(position)
                }

                val screen = screenState.value as ScreenName
                // The click event is sent before onKeywordClick runs, using the ScreenName
                // currently held by screenState.
                tracker.send(ClickEvent(screen, keywordPosition, keyword.label, UserAction.Click, null, 36))

                onKeywordClick.invoke(keyword)
            }
            23 -> Dialogs.NoticeDialog(
                first as NoticeDialogState, third as Function1<Any?, Unit>, second as Function0<Unit>,
                fourth as x1.t_2, p1 as j1.s_2, j1.j_2.I(3073)
            )
            24 -> Dialogs.ConfirmDialog(
                first as ConfirmDialogState, third as Function1<Any?, Unit>, second as Function0<Unit>,
                fourth as x1.t_2, p1 as j1.s_2, j1.j_2.I(1)
            )
            25 -> {
                val onBack = first as Function0<Unit>
                val onClose = second as Function0<Unit>
                val screen = third as ScreenName
                val modifier = fourth as x1.t_2
                val composer = p1 as j1.s_2
                // NavigationHeader takes the flag value first and the composer third, unlike the
                // other forwarding calls.
                CommonComponents.NavigationHeader(j1.j_2.I(1), screen, composer, onBack, onClose, modifier)
            }
            // second and first are passed in swapped order, matching how the index-26 constructor
            // stores them.
            26 -> RankingSection.RankingContent(
                second as CategoryItem, first as r60.b_2, third as ScreenName, fourth as x1.t_2,
                p1 as j1.s_2, j1.j_2.I(9)
            )
            else -> y3_2.u(
                first as String, second as k2.f_2, third as Function0<Unit>,
                fourth as x1.t_2, p1 as j1.s_2, j1.j_2.I(1)
            )
        }
        // Every branch's result, including the forwarded calls, is dropped.
        return Unit
    }

    /**
     * Fixes index 1 and stores content in third and modifier in fourth, which branch 1 reads back
     * in that order; flags is not stored.
     */
    constructor(firstValue: d2.c_2, secondValue: d2.c_2, modifier: x1.t_2, content: r1.c_2, flags: Int) {
        index = 1
        first = firstValue
        second = secondValue
        fourth = modifier
        third = content
    }

    /**
     * General form: each value lands in the slot of the same name.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, index: Int) {
        this.index = index
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same as the previous constructor; flags is accepted but not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, index: Int) {
        this.index = index
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * callback goes into third, where the branches that take a Function1 read it.
     */
    constructor(first: Any?, callback: Function1<*, *>, second: Any?, modifier: x1.t_2, flags: Int, index: Int) {
        this.index = index
        this.first = first
        third = callback
        this.second = second
        fourth = modifier
    }

    /**
     * Fixes index 19 and spreads modifier, state, content and overlay over the slots that branch
     * 19 reads.
     */
    constructor(modifier: x1.t_2, state: j1.z0_2, content: r1.c_2, overlay: w0.c_2) {
        index = 19
        fourth = modifier
        first = state
        second = content
        third = overlay
    }
}
