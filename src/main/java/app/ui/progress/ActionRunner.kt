/*
 * Bundles three unrelated zero-argument actions behind one Function0, choosing the branch by
 * classIndex and casting owner, payload and extra to the types that branch needs. Branch 0 syncs a
 * LoadingState with a visibility flag and two FloatBox readings, and starts LaunchedAnimation
 * coroutines on the state's scope. Branch 1 dismisses an error dialog, posts a result and may log
 * a click. Any other index builds an ArticlePagingSource from a repository's dependencies. Callers
 * must pass field values whose runtime types match the index, otherwise the casts throw
 * ClassCastException.
 */
package app.ui.progress

import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import dialogs.ErrorDialogArgs
import dialogs.ErrorDialogFragment
import events.ScreenEvent
import ads.request.states.ArticlePagingSource
import refs.FloatBox
import app.content.ArticleRepository
import scopes.Builders
import screens.DialogButton
import screens.Screen
import app.account.ThemeMode

class ActionRunner : Function0<Any> {

    /**
     * Selects the branch in invoke; 0 and 1 are handled explicitly, and every other value falls
     * through to the paging-source branch.
     */
    val classIndex: Int

    val owner: Any?

    val payload: Any?

    val enabled: Boolean

    val extra: Any?

    constructor(classIndex: Int, owner: Any?, payload: Any?, extra: Any?, enabled: Boolean) {
        this.classIndex = classIndex
        this.owner = owner
        this.payload = payload
        this.enabled = enabled
        this.extra = extra
    }

    /**
     * Shortcut for branch 0: enabled is the wanted visibility, offset is copied into state.offset
     * and target becomes the new threshold on each invoke.
     */
    constructor(state: LoadingState, enabled: Boolean, offset: FloatBox, target: FloatBox) {
        classIndex = 0
        owner = state
        this.enabled = enabled
        payload = offset
        extra = target
    }

    override fun invoke(): Any {
        when (classIndex) {
            0 -> {
                val state = owner as LoadingState
                val offsetRef = payload as FloatBox
                val targetRef = extra as FloatBox
                val wasVisible = state.isVisible()
                val scope = state.scope
                val threshold = state.threshold
                val show = enabled
                // A visibility change restarts progress at 0 and animates toward the threshold
                // when showing, or toward 0 when hiding; e.g. a hidden state with threshold 80 and
                // enabled true becomes visible with progress 0 and launches an animation to 80.
                if (wasVisible != show) {
                    state.visible.value = show
                    state.progress.floatValue = 0.0f
                    val start = if (show) threshold.floatValue else 0.0f
                    Builders.launch(scope, null, null, LaunchedAnimation(state, start, null, 0), 3)
                }
                val offset = offsetRef.value
                state.offset.floatValue = offset
                val target = targetRef.value
                // A threshold change animates only while the state is visible, and that check
                // already sees the visibility update made above.
                if (threshold.floatValue != target) {
                    threshold.floatValue = target
                    if (state.isVisible()) {
                        Builders.launch(scope, null, null, LaunchedAnimation(state, target, null, 0), 3)
                    }
                }
                return Unit
            }
            1 -> {
                val fragment = owner as ErrorDialogFragment
                val args = payload as ErrorDialogArgs
                val screen = extra as Screen
                fragment.dismissInternal(false, false)
                val pairs = arrayOf(
                    Pair<String, Any?>("is_dialog_dismissed", true),
                    Pair<String, Any?>("error_positive_request_code", args.positiveRequestCode)
                )
                g5_2.e0(fragment, h4_2.w(*pairs))
                // enabled doubles as the flag that sends a click ScreenEvent for the dialog button
                // to the fragment's analytics service.
                if (enabled) {
                    val analyticsService = fragment.analyticsService
                    val click = UserAction.Click
                    val element = DialogButton.instance
                    analyticsService.send(ScreenEvent(screen, element, null, click, null, 44))
                }
                return Unit
            }
            else -> {
                // Every classIndex other than 0 and 1 lands here, so owner must then be an
                // ArticleRepository, payload a String and extra a ThemeMode.
                val repository = owner as ArticleRepository
                val query = payload as String
                val themeMode = extra as ThemeMode
                return ArticlePagingSource(
                    repository.apiConfig,
                    repository.articleApiService,
                    repository.cdnArticleApiService,
                    repository.getArticleResponseToArticleMapper,
                    repository.articleCacheDataSource,
                    query,
                    enabled,
                    themeMode,
                    repository.refreshState,
                    repository.remoteConfigRepository,
                    repository.firebaseAnalytics,
                    repository.timelineArticleKeywordMapper,
                    repository.cookieManagerHolder
                )
            }
        }
    }
}
