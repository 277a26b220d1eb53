/*
 * Creates a ProcessedTabsDialogFragment whose arguments hold the UpdateProcessedTabs value and the
 * screen name's value.
 */
package app.tabs3

import app.ranking.UpdateProcessedTabs
import androidx.core.os.bundleOf
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

internal object TabUpdateArgsFactory {
    /** 引数を設定したダイアログを生成する */
    @JvmStatic
    fun newInstance(updateProcessedTabs: UpdateProcessedTabs, screenName: ScreenName): ProcessedTabsDialogFragment {
        return ProcessedTabsDialogFragment().apply {
            // 引数の設定
            arguments = bundleOf(
                Pair(ProcessedTabsDialogFragment.UPDATE_PROCESSED_TABS, updateProcessedTabs),
                Pair(ProcessedTabsDialogFragment.SCREEN_NAME, screenName.value),
            )
        }
    }
}
