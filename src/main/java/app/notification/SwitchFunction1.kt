/*
 * Packs many small one-argument lambdas into a single Function1 class, with caseIndex fixed at
 * construction choosing which branch invoke runs. Each branch casts its argument to the type it
 * expects, so a value of another type throws ClassCastException. Some branches return a value
 * derived from the argument, some cause side effects such as starting the login screen or
 * notifying observers, and many only cast and return Unit. Any index outside 0 to 28 takes the
 * same path as 3, 4, 5 and 13.
 */
package app.notification

import android.content.Context
import android.service.notification.StatusBarNotification
import app.tabs.KeywordCategory
import com.ixvano.android.allox.sdk.internal.common.WebViewClientImpl
import com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity
import app.tabs2.TabId
import kotlin.coroutines.CoroutineContext
import news.store.UserTab
import app.login.AuthEntryPoint
import q80.LogHolder
import app.setting.SettingItem
import app.timeline3.TimelineItemMapper
import ads.request.states.GenreFilter
import ads.request.states.GenreTabs
import app.tabs3.TabAction

/**
 * Because caseIndex never changes after construction, one instance always runs the same branch.
 */
class SwitchFunction1(
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Returns true for any notification with a nonzero id; for example, id 0 gives false.
            0 -> return (value as StatusBarNotification).id != 0
            1 -> {
                value as Throwable
                return Unit
            }

            2 -> {
                value as SettingItem
                return Unit
            }

            3 -> {
                f3.w_2.a(value as f3.y_2)
                return Unit
            }

            4 -> {
                f3.w_2.a(value as f3.y_2)
                return Unit
            }

            5 -> {
                f3.w_2.a(value as f3.y_2)
                return Unit
            }

            6 -> return u1.d_2(value as Map<*, *>)
            7 -> return value
            8 -> {
                val context = value as Context
                context.startActivity(AuthActivity.createIntent(context, AuthEntryPoint.LOGIN))
                return Unit
            }

            9 -> {
                // 登録済みのオブザーバーへ順に通知
                synchronized(v1.k_2.c) {
                    // Observers are called while the lock on v1.k_2.c is held, so another thread
                    // locking the same object waits until every observer has run. The list is read
                    // by index, and each element is cast to a one-argument function.
                    val observers = v1.k_2.i as List<*>
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Any?).invoke(value)
                    }
                }
                return Unit
            }

            10 -> {
                value as v1.j_2
                return Unit
            }

            11 -> return WebViewClientImpl.b(value as Throwable)
            12 -> return (value as KeywordCategory).item.key
            13 -> {
                f3.w_2.a(value as f3.y_2)
                return Unit
            }

            14 -> {
                val row = value as GetTimelineResponse.Row
                return kotlin.collections.z_2.w(TimelineItemMapper.supportedTypes, row.type)
            }

            15 -> {
                val number = value as Int
                LogHolder.logger.debug("Received value: $number")
                return Unit
            }

            // The as? cast yields null instead of throwing when the element is not of the target
            // type.
            16 -> return (value as CoroutineContext.Element) as? x60.v_2
            17 -> return (value as CoroutineContext.Element) as? x60.w0_2
            18 -> {
                val tab = value as UserTab
                // The fixed-name set is checked first. GenreFilter entries are scanned only when
                // that check fails, and the scan stops at the first match.
                return tab.name in GenreTabs.fixedTabNames ||
                    GenreFilter.entries.any { kotlin.text.x_2.o(tab.name, it.tabName, false) }
            }

            19 -> return (value as UserTab).name
            20 -> {
                value as TabId
                return Unit
            }

            21 -> {
                value as TabId
                return Unit
            }

            22 -> {
                value as TabId
                return Unit
            }

            23 -> {
                value as TabId
                return Unit
            }

            24 -> {
                value as TabId
                return Unit
            }

            25 -> {
                value as TabId
                return Unit
            }

            26 -> {
                value as TabId
                return Unit
            }

            27 -> {
                value as TabId
                return Unit
            }

            28 -> {
                value as TabAction
                return Unit
            }

            else -> {
                f3.w_2.a(value as f3.y_2)
                return Unit
            }
        }
    }
}
