package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import daccount.auth.DAccountAuthRefresher
import app.auth2.DAccountAuthRepositoryImpl
import app.auth2.PpointStatusUpdater
import ss.DAccountAuthRepository

class PointFlowFactory(
    val dPointRepository: PpointStatusUpdater,
    val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
    val dAccountAuthRepository: DAccountAuthRepository
) {
    fun createPointFlow(): Flow<Any?> {
        val loginFlowSource = (dAccountAuthRepository as DAccountAuthRepositoryImpl).sessionCookieState
        // flatMapLatest drops the status flow whenever the state becomes false or null; point
        // observation is then enabled and null is emitted.
        val mappedFlow =
            loginFlowSource.flatMapLatest { isLoggedIn: Boolean? ->
                if (isLoggedIn == true) {
                    dPointRepository.statusFlow
                } else {
                    rpCookieAuthenticatorHelper.enablePointObservation()
                    // nullを流すフローを返す
                    flowOf(null)
                }
            }

        // combine emits only after both flows have produced a value, then again on each new point
        // or status.
        return combine(dPointRepository.pointFlow, mappedFlow) { point, status ->
            Pair(point, status)
        }
    }
}
