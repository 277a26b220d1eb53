package app.click

import ads.source.types.TimelineItem
import ads.source.types.DeepLink
import ads.source.types.Link
import android.content.Context
import app.dashboard.SpecialTabMarker
import app.dashboard.TimelineClickHandler
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import display.AdDisplayId

/**
 * A tapped timeline item opens by its action: an app or web deep link, a web link, or else the
 * article itself. [title] is the analytics button id.
 */
fun handleItemClick(
    handler: SpecialTabMarker,
    context: Context,
    displayId: AdDisplayId,
    item: TimelineItem,
    screenName: ScreenName?,
    title: String?,
) {
    val clickHandler = handler as TimelineClickHandler
    when (val action = item.format) {
        is DeepLink -> clickHandler.handleDeepLink(context, action, item, screenName, title)
        is Link -> clickHandler.handleWebLink(context, action, item, screenName, title)
        else -> clickHandler.handleArticleClick(context, displayId, item, screenName, title, null)
    }
}
