/*
 * Each invoke shows the toast_no_update string through snackbarShower, the only dependency held.
 */
package app.home

import app.tabs3.SnackbarShower
import app.text.TextResource
import com.ixvano.android.dmenunews.R
import sy.fromResId

/**
 * 更新がない旨のメッセージを表示する
 */
class UpdateToastCoroutine(
    private val snackbarShower: SnackbarShower
) {
    suspend operator fun invoke() {
        snackbarShower.show(TextResource.fromResId(R.string.toast_no_update))
    }
}
