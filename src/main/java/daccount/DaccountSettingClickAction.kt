/*
 * Click actions for account settings rows, each returning a Context function. The Lazy view model
 * is only resolved when an action runs; two actions open web pages tagged with their own source
 * id.
 */
package daccount

import android.content.Context
import app.screen.DaccountDelete
import app.screen.DaccountSetting

fun logout(viewModel: Lazy<DaccountSettingViewModel>): (Context) -> Unit = { context ->
    viewModel.value.logout(context)
}

fun accountSettings(viewModel: Lazy<DaccountSettingViewModel>): (Context) -> Unit = { context ->
    viewModel.value.openWebPage(
        context = context,
        url = "https://id.example/cgi7/id/menu",
        sourceUiId = DaccountSetting
    )
}

fun deleteAccount(viewModel: Lazy<DaccountSettingViewModel>): (Context) -> Unit = { context ->
    viewModel.value.openWebPage(
        context = context,
        url = "https://id.example/src/utility/detail_07_02.html",
        sourceUiId = DaccountDelete
    )
}
