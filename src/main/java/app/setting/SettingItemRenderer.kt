package app.setting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h0.t

/**
 * 設定リストに挿入する余白アイテム.
 */
internal object SettingItemRenderer {
    /** [t] を適用した余白. */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.t())
    }

    /** 高さ 40dp の余白. */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
