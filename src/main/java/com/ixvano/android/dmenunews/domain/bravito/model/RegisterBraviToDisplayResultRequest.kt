/*
 * Describes the serializable request that reports displayed items: one payload holds params for
 * each frame and group, and each param lists its visible contents with their recommendation order.
 */
package com.ixvano.android.dmenunews.domain.bravito.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RegisterBraviToDisplayResultRequest(
  val inputData: InputData,
  @Required val requestKind: Int = 7
) {
  @Serializable
  data class InputData(
    val param: List<Param>
  ) {
    @Serializable
    data class Param(
      val frameId: String,
      val groupId: String,
      val start: Int,
      val visibleItems: List<Contents>
    ) {
      @Serializable
      data class Contents(
        val recommendMethodId: Int,
        val mediaId: String,
        val cid: String,
        val serviceId: String,
        val recommendOrder: Int
      )
    }
  }
}
