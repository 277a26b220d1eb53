package user

import ss.DAccountAuthRepository

/**
 * The user's d-account state as screens read it at once (no suspension).
 */
class UserRepository(private val dAccountAuthRepository: DAccountAuthRepository) {

    /** True while a d-account login is held (a login type is set). */
    fun checkLoginState(): Boolean = dAccountAuthRepository.loginType.value != null
}
