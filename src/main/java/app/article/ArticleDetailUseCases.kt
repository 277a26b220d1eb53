/*
 * Groups the tab, mission, user-property and error-dialog dependencies of the article detail
 * screen with its loading and error flows and a shared state of the user's tabs.
 */
package app.article

import app.analytics.ErrorDialogHandler
import app.analytics.UserPropertyHandler
import app.marketing.AchieveMissionUseCase
import app.timeline.StreamArticleFirstGetCurrentTimeUseCase
import app.usertab.AddUserTabUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.IsUserTabEnabledUseCase
import app.usertab.StreamUserTabUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ArticleDetailUseCases(
    val addUserTabUseCase: AddUserTabUseCase,
    val deleteUserTabUseCase: DeleteUserTabUseCase,
    val checkAddedTabFlagUseCase: IsUserTabEnabledUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    val achieveMissionUseCase: AchieveMissionUseCase,
    val streamArticleFirstGetCurrentTimeUseCase: StreamArticleFirstGetCurrentTimeUseCase,
    val userPropertyHandler: UserPropertyHandler,
    val errorDialogHandler: ErrorDialogHandler,
    val scope: CoroutineScope,
) {

    val externalScope: CoroutineScope = GlobalScope
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The type is inferred from the null literal, so this flow can only ever hold null, and
     * loading exposes the mutable flow itself rather than a read-only view.
     */
    private val loadingFlow = MutableStateFlow(null)
    val loading = loadingFlow

    private val errorFlow = MutableStateFlow(null)
    val error = errorFlow

    /**
     * Collects the tab stream only while it has subscribers in scope, and reads as an empty list
     * until the first emission.
     */
    val articleDetailState = streamUserTabUseCase.invoke().stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = emptyList(),
    )
}
