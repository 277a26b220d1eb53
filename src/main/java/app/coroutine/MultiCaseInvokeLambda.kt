/*
 * Packs four unrelated two-argument suspend bodies into one class, and branch selects which one
 * runs. Branch 0 edits an a1.w1_2 holder and can pass an entry to its g field. Branch 1 counts
 * keyword matches in an article and sends an ArticleViewEvent. Branch 2 navigates to
 * ShowAgainDialog, and the last branch saves and records an episode and may launch
 * WidgetLaunchLambda. Callers go through l, which uses n to build a fresh copy with the same
 * target, flag and branch, then runs q on that copy with Unit. Inside q, label is set before each
 * suspending call so that the resumed call re-enters q after that step.
 */
package app.coroutine

import android.os.Bundle
import article.ArticleScreens
import article.ArticleViewModel
import article.LoadedArticleState
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import dialog.ShowAgainDialog
import episodemodel.EpisodeKey
import event.ArticleViewEvent
import kotlin.text.StringsKt
import settings.SettingsViewModel
import widget.EpisodeWidgetViewModel
import widget.WidgetLaunchLambda

/**
 * Two-argument suspend lambda whose body is selected by [branch]; each branch works on [target] and [booleanValue].
 */
class MultiCaseInvokeLambda : o30.i_2, Function2<Any?, Any?, Any?> {

    /**
     * Resume point for q: 0 on first entry, then the number of the suspending step last started;
     * any value the branch does not expect makes q throw.
     */
    var label = 0
    /**
     * Values 0 to 2 pick their own body and every other value runs the episode-widget body.
     */
    val branch: Int
    val target: Any?
    val booleanValue: Boolean

    /**
     * target is stored without a type check, so a target that does not fit branch only fails
     * later, at the casts in n or q, with ClassCastException.
     */
    constructor(target: Any?, booleanValue: Boolean, completion: m30.a_2?, branch: Int) : super(2, completion) {
        this.branch = branch
        this.target = target
        this.booleanValue = booleanValue
    }

    /**
     * The copy built by n starts at label 0 and receives q(Unit), so this instance's own label is
     * never advanced through l.
     */
    override fun l(o: Any?, o1: Any?): Any? {
        val scope = o as x60.z_2
        val completion = o1 as m30.a_2
        return (n(scope, completion) as MultiCaseInvokeLambda).q(Unit)
    }

    /**
     * o is ignored and only a_ is carried into the copy. Every branch above 2 goes through the
     * second constructor, which stores branch 3.
     */
    override fun n(o: Any?, a_: m30.a_2): m30.a_2 {
        return when (branch) {
            0 -> {
                MultiCaseInvokeLambda(target as a1.w1_2, booleanValue, a_, 0)
            }

            1 -> {
                MultiCaseInvokeLambda(target as ArticleViewModel, booleanValue, a_, 1)
            }

            2 -> {
                MultiCaseInvokeLambda(target as SettingsViewModel, booleanValue, a_, 2)
            }

            else -> {
                MultiCaseInvokeLambda(booleanValue, target as EpisodeWidgetViewModel, a_)
            }
        }
    }

    override fun q(result: Any?): Any? {
        when (branch) {
            0 -> {
                val manager = target as a1.w1_2
                val coroutineSuspended = n30.a_2.COROUTINE_SUSPENDED
                // A resume at label 1 means the write into g already ran, so the body only passes
                // result to da.u_2.X and returns Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val text: i3.g_2?
                    if (!i3.n0_2.c(manager.n().b)) {
                        text = k20.c_2.N(manager.n())
                        // With the flag set, manager.c is given a value rebuilt from manager.n().a
                        // and i3.e0_2.b called with end twice, and then manager.q receives
                        // p0.c0_2.None.
                        if (booleanValue) {
                            val end = i3.n0_2.e(manager.n().b)
                            manager.c.invoke(
                                a1.w1_2.e(
                                    manager.n().a,
                                    i3.e0_2.b(end, end)
                                )
                            )
                            manager.q(p0.c0_2.None)
                        }
                    } else {
                        text = null
                    }
                    if (text == null) {
                        return Unit
                    }
                    val clipboard = manager.g
                    // If g is null, the body ends with Unit and nothing is written.
                    if (clipboard != null) {
                        val entry = g0.b_2.a(text)
                        // label is set before the call so that, if the call suspends, the resume
                        // takes the label-1 path.
                        label = 1
                        if ((clipboard as y2.h_2).a(entry) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val viewModel = target as ArticleViewModel
                val counter = viewModel.keywordCounter
                val suspended = n30.a_2.COROUTINE_SUSPENDED
                val value: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        // uiState is read through a70.m1_2.s; on a resume the same value arrives
                        // as result instead.
                        val service = viewModel.uiState
                        label = 1
                        value = a70.m1_2.s(service, this)
                        if (value === suspended) return suspended
                    }

                    1 -> {
                        da.u_2.X(result)
                        value = result
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Any state that is not a LoadedArticleState ends the body without sending an
                // event.
                val state = value as? LoadedArticleState
                if (state != null) {
                    val detail = state.detail
                    // matchCount is read before it may be computed below. The event reads the
                    // stored count again after that step, so it carries the computed count.
                    val matchCount = counter.matchCount
                    // The count is computed once per counter: a stored value, including 0, skips
                    // both the placeholder check and the recount. A placeholder state with no
                    // stored count returns before any event is sent.
                    if (matchCount == null) {
                        if (state.isPlaceholder()) {
                            return Unit
                        }
                        val str = detail.article.html
                        p6.d_2.g(arrayOf<Any>())
                        val str2 = counter.keyword
                        // A null or empty keyword stores 0. Otherwise the keyword goes through
                        // kotlin.text.n_2.a, becomes a Regex run over the article html, and
                        // o60.r_2.f turns those matches into the count.
                        counter.matchCount =
                            if (str2 != null && str2.length != 0) o60.r_2.f(
                                Regex.c(
                                    Regex(kotlin.text.n_2.a(str2)),
                                    str
                                )
                            ) else 0
                    }
                    val article = detail.article
                    val url = article.url
                    // A CdUrl is built only when StringsKt.H is false for url and one of the two
                    // x_2.o checks against "http" or "https" passes; otherwise the event carries
                    // null.
                    val cdUrl =
                        if (!StringsKt.H(url) && (kotlin.text.x_2.o(url, "http", false) || kotlin.text.x_2.o(url, "https", false)))
                            CdUrl.Companion.of(url)
                        else null
                    // The event takes the constructor flag and counter.matchCount as it stands
                    // after the step above, so a freshly computed count is the one that is sent.
                    viewModel.tracker.sender.send(
                        ArticleViewEvent(
                            ArticleScreens.screenOf(state),
                            cdUrl,
                            article.genre.id,
                            article.provider.media.id,
                            article.provider.name,
                            article.title,
                            detail.extra?.tagList(),
                            booleanValue,
                            counter.matchCount,
                            null,
                            null,
                            25476
                        )
                    )
                }
                return Unit
            }

            2 -> {
                val coroutineSuspended2 = n30.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val navigator = (target as SettingsViewModel).navigator
                    // The flag reaches the dialog as the single key_show_again entry of the Bundle
                    // built by h4_2.w.
                    val bundle: Bundle = h4_2.w(arrayOf<Pair<*, *>>(Pair("key_show_again", booleanValue)))
                    label = 1
                    // navigate receives this as its continuation; after a suspension the resume
                    // comes back at label 1 and the body just returns Unit.
                    if (navigator.navigate(ShowAgainDialog::class.java, bundle, this) === coroutineSuspended2) {
                        return coroutineSuspended2
                    }
                }
                return Unit
            }

            else -> {
                val viewModel = target as EpisodeWidgetViewModel
                val widgetEpisodeMetadata = viewModel.metadata
                val suspended3 = n30.a_2.COROUTINE_SUSPENDED
                // true when resuming after the history update, which skips straight to the final check
                val historyRecorded: Boolean
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        // The episode is saved first only when the flag is set; the later resume
                        // at label 1 then joins the same path as a false flag.
                        if (booleanValue) {
                            val repository = viewModel.episodeRepository
                            val key = EpisodeKey(widgetEpisodeMetadata.episodeId)
                            label = 1
                            if (repository.save(key, true, this) === suspended3) return suspended3
                        }
                        historyRecorded = false
                    }

                    1 -> {
                        da.u_2.X(result)
                        historyRecorded = false
                    }

                    2 -> {
                        da.u_2.X(result)
                        historyRecorded = true
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // reloadTrigger fires only on the paths through label 0 or 1. A resume at label 2
                // skips both the fire and the record call.
                if (!historyRecorded) {
                    viewModel.reloadTrigger.fire()
                    val history = viewModel.episodeHistory
                    val key = EpisodeKey(widgetEpisodeMetadata.episodeId)
                    label = 2
                    if (history.record(key, this) === suspended3) {
                        return suspended3
                    }
                }
                // A new WidgetLaunchLambda is started only when the metadata is pending and
                // isLoading holds false.
                if (widgetEpisodeMetadata.isPending && !(viewModel.isLoading.getValue() as Boolean)) {
                    x60.b0_2.w(y5.n0_2.i(viewModel), null, null, WidgetLaunchLambda(viewModel, null, 1), 3)
                }
                return Unit
            }
        }
    }

    /**
     * n uses this constructor for every branch from 3 up, so copies of copies keep running the
     * episode-widget body.
     */
    constructor(booleanValue: Boolean, data: EpisodeWidgetViewModel, completion: m30.a_2?) : super(2, completion) {
        this.branch = 3
        this.booleanValue = booleanValue
        this.target = data
    }
}
