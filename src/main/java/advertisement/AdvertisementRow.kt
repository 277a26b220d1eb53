package advertisement

import ads.source.types.Advertisement
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import display.AdDisplayId
import display.keys.AdvertisementCacheKey
import kotlinx.coroutines.flow.Flow

/**
 * A timeline's ad row (the tree's body is R8-merged compose internals): the row's ad is loaded for the tab's
 * display slot when the row is shown, and the view cached for the row's cache id (from the tab's
 * advertisementFlow) is shown; until then, and for a slot the network did not fill, the row is empty.
 */
@Composable
fun AdvertisementRow(
    item: Advertisement,
    displayId: AdDisplayId,
    advertisementService: AdvertisementLoader,
    advertisementFlow: Flow<Map<*, *>>,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val cached by advertisementFlow.collectAsState(emptyMap<Any, Any>())
    LaunchedEffect(item.cacheId) {
        advertisementService.loadAdvertisementWithRetry(context, displayId, AdvertisementRequestParams(item))
    }
    val view = cached.entries.firstOrNull { (it.key as? AdvertisementCacheKey)?.cacheId == item.cacheId }
        ?.let { (it.value as? Pair<*, *>)?.first as? View }
    if (view != null) {
        key(view) {
            AndroidView(
                factory = { view.also { (it.parent as? ViewGroup)?.removeView(it) } },
                modifier = modifier.fillMaxWidth(),
            )
        }
    }
}
