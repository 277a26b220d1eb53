/*
 * Fetches point information through DpointApi and publishes the outcome as a PointResult in a
 * state flow, so callers observe the flow rather than a return value. The response passes ordered
 * checks: result code, display flag, total points, stage, card code and return rate. The first
 * failing check emits Idle or NoData and returns, and only a response passing every check emits
 * PointSuccess. Auth-failure result codes lead to AuthError being emitted and an exception
 * rethrown to the caller.
 */
package app.dmenu.api

import logging.LogHolder
import app.user.model.PointCardData
import app.user.model.PointResult
import app.user.model.PointStage
import app.user.model.PointSuccess
import com.ixvano.android.dmenunews.data.account.model.GetDpointResponse
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthFailedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

class DPointRepository(
  private val apiService: DpointApi,
) : DPointSource {

  companion object {
    /**
     * Result codes that raise an auth exception; any other code besides "1000" only resets the
     * state to Idle.
     */
    private val AUTH_ERROR_CODES = listOf("10A1", "10A3")
  }

  /**
   * Starts at Idle; each call to fetchDPoint that is not cancelled emits one value here.
   */
  override val state = MutableStateFlow<PointResult>(PointResult.Idle)

  override suspend fun fetchDPoint() {
    try {
      val response = apiService.fetchDpointInfo("0043")
      LogHolder.logger.error("DPoint API response: $response")

      val resultCode = response.common.resultCode
      val data = response.data

      // 1. Check: resultCode
      if (resultCode != "1000") {
        // Check: resultCode in [10A1, 10A3]
        if (resultCode in AUTH_ERROR_CODES) {
          // Thrown inside the try, so the catch below turns it into the AuthError state plus a
          // rethrow.
          throw DaccountAuthFailedException()
        }
        state.emit(PointResult.Idle)
        return
      }

      // 2. Check: userInfoDispFlg == "0"
      if (data?.userInfoDispFlg == "0") {
        state.emit(PointResult.NoData)
        return
      }
      // 3. Check: totalDpoint is null
      val totalPoint = data?.dPointInfo?.totalDpoint
        ?: run {
          state.emit(PointResult.Idle)
          return
        }
      // 4. stgDiv == "0"; a missing stage code is looked up as ""
      val stage = data.stgInfo?.comStgInfoList
        ?.find { it.stgDiv == "0" }
        ?.stgCode
        .orEmpty()
        .let { code -> PointStage.all.find { stage -> stage.code == code } }
        ?: run {
          // Reached when the looked-up stage code matches no PointStage entry.
          state.emit(PointResult.Idle)
          return
        }
      // 5. generalId == G038
      val cardCode = data.generalResponseInfoList
        ?.find { it.generalId == "G038" }
        ?.generalValue
        ?.let { PointCardData.all.find { card -> card.code == it } ?: PointCardData.FAILED }
      // 6. dPayPointReturnRate is null
      val pointRate = data.dPayPointReturnRate ?: run {
        state.emit(PointResult.Idle)
        return
      }
      // Null only when there is no "G038" entry or its value is null; an unrecognised value maps
      // to PointCardData.FAILED and still reaches PointSuccess.
      if (cardCode == null) {
        state.emit(PointResult.Idle)
        return
      }

      state.emit(PointSuccess(
        point = totalPoint,
        stage = stage,
        card = cardCode,
        pointRate = pointRate,
      ))
    } catch (e: CancellationException) {
      // Rethrown first so cancellation is not caught by the general handler and turned into Idle.
      throw e
    } catch (e: Exception) {
      LogHolder.logger.error("DPoint API error: $e")
      when (e) {
        is DaccountAuthFailedException -> {
          state.emit(PointResult.AuthError)
          // State is set before the rethrow, so observers see AuthError while the caller also gets
          // the exception.
          throw DaccountAuthFailedException()
        }
        else -> state.emit(PointResult.Idle)
      }
    }
  }
}
