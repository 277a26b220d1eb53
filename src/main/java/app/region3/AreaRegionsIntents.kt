package app.region3

import android.content.Context
import android.content.Intent
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity

/**
 * 地域選択（AreaRegions）画面へ遷移するためのIntentを生成するファクトリ。
 */
object AreaRegionsIntents {

    /**
     * 地域選択画面（AreaRegionsActivity）へ遷移するためのIntentを生成します。
     *
     * @param context 呼び出し元のコンテキスト
     * @return 遷移先 Activity を起動するための Intent
     */
    fun createIntent(context: Context): Intent {
        // Explicit intent with no extras, since the area screen takes no arguments.
        return Intent(context, AreaRegionsActivity::class.java)
    }
}
