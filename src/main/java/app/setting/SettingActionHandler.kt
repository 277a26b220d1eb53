/*
 * Collects values from a flow for the settings activity, branching on the kind fixed at
 * construction. With kind 0, a loaded state that asks for the d account screen opens that screen
 * and then clears the request in the view model's state. Any other kind opens the auth screen, but
 * only for StartSdkAuth values.
 */
package app.setting

import app.analytics4.StartSdkAuth
import app.login.AuthActivityIntents
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import com.ixvano.android.dmenunews.ui.feature.setting.daccount.DaccountSettingActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 設定画面向けの [FlowCollector].
 *
 * kind が 0 のときは UI ステートに応じて dアカウント設定画面へ遷移し、それ以外は認証画面へ遷移する.
 */
class SettingActionHandler(
    private val settingActivity: SettingActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A kind-0 collector must receive only SettingAvailability values; any other type
                // throws ClassCastException here.
                val uiState = value as SettingAvailability
                when {
                    // A state that is not loaded, or that has no pending request, leaves the
                    // screen untouched.
                    uiState !is SettingUiStateLoaded || !uiState.shouldSettingDaccount -> return
                    else -> when {
                        else -> {
                            DaccountSettingActivity.createIntent(
                                settingActivity,
                                uiState.accountName ?: "",
                            ).let(settingActivity::startActivity)
                            // Clearing the flag stops a later emission of the same loaded state
                            // from opening the screen a second time; a state that is not loaded is
                            // left unchanged.
                            settingActivity.viewModel._uiState.update {
                                when (val loaded = it) {
                                    is SettingUiStateLoaded -> loaded.copy(shouldSettingDaccount = false)
                                    else -> it
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Other values are ignored, so one flow can carry several kinds of event.
                if (value !is StartSdkAuth) return
                settingActivity.startActivity(AuthActivityIntents.createIntent(settingActivity))
            }
        }
    }
}
