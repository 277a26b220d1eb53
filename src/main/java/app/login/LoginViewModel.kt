package app.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import account.RpCookieFetcher

/**
 * 로그인 화면을 위한 ViewModel입니다.
 * 로그인 프롬프트를 관리합니다.
 */
class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    val daccountLogInUseCase: RpCookieFetcher
) : ViewModel() {
    /**
     * 로그인 프롬프트입니다.
     */
    var prompt: String = savedStateHandle.get<String>("extraPrompt") ?: LoginPrompt.LOGIN.value
}
