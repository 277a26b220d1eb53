package account

import auth.DAccountAuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.LogHolder

/**
 * The branch is picked once, from the first loginStatus value at call time. Later login changes
 * never switch between the repository flow and the stored flag.
 */
class DaccountLoginStatusUseCase @Inject constructor(
    private val dAccountAuthRepository: DAccountAuthRepository
){
    /**
     * ログイン状態のフローを取得する.
     *
     * 現在ログイン済みならリポジトリのログイン状態を、そうでなければ保存済みデータから求めた状態を流す.
     */
    suspend fun getLoginStatus(): Flow<Boolean> = if (dAccountAuthRepository.loginStatus.first()){
        LogHolder.logger.debug()
        dAccountAuthRepository.loginStatus.distinctUntilChanged()
    } else {
        dAccountAuthRepository.accountDataStore.dataStore.data
            .map { it.isLoggedIn }
            .distinctUntilChanged()
    }
}
