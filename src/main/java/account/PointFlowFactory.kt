package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import daccount.auth.DAccountAuthRefresher
import app.auth2.PpointStatusUpdater
import app.user.model.PointResult
import ss.DAccountAuthRepository

class PointFlowFactory(
    val dPointRepository: PpointStatusUpdater,
    val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
    val dAccountAuthRepository: DAccountAuthRepository
) {
    fun createPointFlow(): Flow<PointResult> {
        val loginFlowSource = dAccountAuthRepository.sessionCookieReader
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
        // or status; signed out (null status) shows nothing.
        return combine(dPointRepository.pointFlow, mappedFlow) { point, status ->
            if (status == null) PointResult.Idle else point
        }
    }
}
