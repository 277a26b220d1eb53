package app.login

import android.content.Context
import android.content.Intent
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity

/** 인증과 관련된 Activity에 대한 Intent를 생성하는 클래스 */
object AuthActivityIntents {
    /** AuthActivity를 시작하는 Intent를 생성합니다.
     * [LoginPrompt.NONE]을 기본값으로 사용합니다.
     *
     * @param context Context
     * @param prompt Prompt
     * @return Intent
     */
    fun createIntent(context: Context, prompt: LoginPrompt = LoginPrompt.NONE): Intent {
        return Intent(context, AuthActivity::class.java).apply {
            // The key "extraPrompt" must match what LoginViewModel reads; without this extra that
            // ViewModel falls back to LOGIN, not NONE.
            putExtra("extraPrompt", prompt.value)
        }
    }
}
