/*
 * Adapts one untyped callback to many call sites by switching on an integer type fixed at
 * construction. Each branch casts the argument to the class that kind expects, sometimes converts
 * it (layout coordinates to root bounds, an index to a ranking period, a string or boolean to an
 * event object), and passes the result to callback. Most branches discard the callback's result
 * and return Unit, while kinds 6 and 20 return it. If the argument's class does not match the
 * kind, the cast throws a ClassCastException when invoke runs.
 */
package app.ui2

import androidx.compose.ui.layout.boundsInRoot
import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle
import app.mainscreen.ArticleNavigation
import app.mainscreen.RemoveBrowsingHistory
import app.mainscreen.RemoveFavorite
import app.ranking.ui.PeriodType
import app.main.ListItem
import app.setting.SettingItem
import app.account.ArticleFontSize
import app.push2.MorningPushCheckChanged
import app.push2.NoonPushCheckChanged
import app.push2.UrgentPushCheckChanged
import ads.source.types.Button2
import ads.source.types.SpotLink
import content.model.Keyword2

/**
 * The type is never checked against the argument when the object is built, so a wrong pairing only
 * fails on invocation. Every value from 0 to 28 has its own branch, and anything else, such as 29
 * or -1, falls to the noon-push branch at the end.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingCallback(
    private val callback: (Any?) -> Any?,
    private val type: Int,
) : (Any?) -> Any? {

    @Suppress("UNUSED_RESULT")
    override fun invoke(p1: Any?): Any? {
        @Suppress("MoveUnitsToReturnType", "LongMethod", "ComplexMethod")
        when (type) {
            0, 1, 2, 3 -> {
                val dispatchTab = p1 as Boolean
                callback(dispatchTab)
                return Unit
            }

            4 -> {
                val layoutCoordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                // boundsInRoot turns the node's coordinates into a rectangle in root coordinates,
                // so the receiver gets the node's placement relative to the whole layout rather
                // than its parent.
                callback(layoutCoordinates.boundsInRoot())
                return Unit
            }

            5 -> {
                val newAlignment = p1 as ArticleFontSize
                callback(newAlignment)
                return Unit
            }

            6 -> return callback(p1 as Nothing)

            7 -> {
                val timelineItem = p1 as ListItem
                callback(timelineItem)
                return Unit
            }

            8, 10,
            11,
            -> {
                val layoutCoordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                callback(layoutCoordinates.boundsInRoot())
                return Unit
            }

            9,
            17,
            18,
            22,
            -> {
                val dispatchTab = p1 as Boolean
                callback(dispatchTab)
                return Unit
            }

            12 -> {
                val dispatchTab = p1 as String
                // The id string is wrapped in a removal event rather than forwarded raw; kind 14
                // does the same for browsing history.
                callback(RemoveFavorite(dispatchTab))
                return Unit
            }

            13 -> {
                val articleInfo = p1 as FavoriteArticle
                // Only the article URL crosses over, wrapped as a navigation event, and the rest
                // of the favorite is dropped.
                callback(ArticleNavigation(articleInfo.articleUrl))
                return Unit
            }

            14 -> {
                val dispatchTab = p1 as String
                callback(RemoveBrowsingHistory(dispatchTab))
                return Unit
            }

            15 -> {
                val articleInfo = p1 as BrowsingHistory
                callback(ArticleNavigation(articleInfo.articleUrl))
                return Unit
            }

            16 -> {
                // 0 maps to Daily and every other index maps to Weekly, negatives included; for
                // example 1 or 2 both give Weekly.
                callback(if (p1 as Int == 0) PeriodType.Daily else PeriodType.Weekly)
                return Unit
            }

            19 -> {
                val settingItem: SettingItem = p1 as SettingItem
                // Only kinds with ordinal 1 or 2 reach the callback; any other setting is dropped
                // without notice.
                when (settingItem.kind.ordinal) {
                    1, 2 -> callback(settingItem)
                    else -> Unit
                }
                return Unit
            }

            20 -> {
                // Compose's takeNewSnapshot lambda, which R8 merged in here: the runtime runs its own (it also records
                // the new snapshot's id in its open set, which only the runtime can reach); nothing of the app builds
                // kind 20.
                return callback(p1)
            }

            21 -> {
                // The cast only asserts that the argument is a Boolean. Its value is ignored and
                // false is always sent.
                p1 as Boolean
                callback(false)
                return Unit
            }

            23 -> {
                val spotLink: SpotLink = p1 as SpotLink
                callback(spotLink)
                return Unit
            }

            24 -> {
                val button2 = p1 as Button2
                callback(button2)
                return Unit
            }

            25, 26 -> {
                val button2 = p1 as Keyword2
                callback(button2)
                return Unit
            }

            27 -> {
                val isChecked: Boolean = p1 as Boolean
                // Kinds 27, 28 and the fallback branch each wrap the same checked state in a
                // different push event, so the kind alone decides which push setting changes.
                callback(UrgentPushCheckChanged(isChecked))
                return Unit
            }

            28 -> {
                val isChecked: Boolean = p1 as Boolean
                callback(MorningPushCheckChanged(isChecked))
                return Unit
            }

            else -> {
                // Unmatched type values land here, so they all require a Boolean argument.
                val isChecked: Boolean = p1 as Boolean
                callback(NoonPushCheckChanged(isChecked))
                return Unit
            }
        }
    }
}
