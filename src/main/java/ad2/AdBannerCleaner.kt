/*
 * Keeps each ad's view and optional renderer under its cache key in a state flow and removes and
 * tears down every entry for a display. Removal swaps in a filtered copy of the map by
 * compare-and-set. It then destroys the removed ads.
 */
package ad2

import android.view.View
import display.AdDisplayId
import ads.nativelayout.AdRenderer
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import display.keys.AdvertisementCacheKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.LogHolder

class AdBannerCleaner {

    // キーと広告ビュー・レンダラーのペアを保持するマップ
    val adEntries = MutableStateFlow<MutableMap<AdvertisementCacheKey, Pair<View, AdRenderer?>>>(LinkedHashMap())

    /**
     * 指定された displayId に一致するすべてのエントリーを削除し、広告を破棄するメソッド。
     *
     * @param displayId フィルタリングする displayId
     */
    suspend fun removeEntriesFor(displayId: AdDisplayId) {
        // Retries until the swap wins, so a concurrent update to the map is never overwritten.
        while (true) {
            val oldValue = adEntries.value
            // 新しいマップを作成して指定された displayId に一致するエントリーを除外
            val newMap = oldValue.toMutableMap()
            // For keys A and C on display d1 and B on d2, removing d1 gives remove {A, C} and
            // leaves newMap {B}.
            val remove = newMap.filterKeys { it.displayId == displayId }
            newMap.keys.removeAll(remove.keys)
            // 他の更新と競合した場合は最初からやり直す
            if (!adEntries.compareAndSet(oldValue, newMap)) continue
            // Teardown runs only after a winning swap, so a retry never destroys an ad twice.
            remove.forEach {
                try {
                    when (it.value.first) {
                        is ALXBannerAdView -> {
                            // Banner views are destroyed on the main thread.
                            withContext(Dispatchers.Main) {
                                (it.value.first as ALXBannerAdView).onDestroy()
                            }
                        }

                        else -> {
                            // A null renderer means there is nothing to clear.
                            it.value.second?.clear()
                        }
                    }
                } catch (e: NullPointerException) {
                    it.key.toString()
                    LogHolder.logger.trace()
                }
            }
            break
        }
    }

}
