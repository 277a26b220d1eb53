/*
 * Chooses a login-status flow once per call. When the session cookie reader's first value is true,
 * it streams that reader. Otherwise it streams the stored cookie-login flag, reading a missing key
 * as false. The source is fixed when the call is made and does not switch later.
 */
package account

import app.settings.IsRpCookieLoginPref
import ss.DAccountAuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.LogHolder

class DaccountLoginStatusUseCase @Inject constructor(
    private val dAccountAuthRepository: DAccountAuthRepository
){
    /**
     * ログイン状態のフローを取得する.
     *
     * 現在ログイン済みならリポジトリのログイン状態を、そうでなければ保存済みデータから求めた状態を流す.
     */
    suspend fun getLoginStatus(): Flow<Boolean> = if (dAccountAuthRepository.sessionCookieReader.first()){
        LogHolder.logger.debug()
        dAccountAuthRepository.sessionCookieReader.distinctUntilChanged()
    } else {
        dAccountAuthRepository.dataStore.data
            .map { it[IsRpCookieLoginPref.instance.key] ?: false }
            .distinctUntilChanged()
    }
}
