package app.usertab

import app.badge.flow.DataFlowMapper
import app.continuations.UserTabRepository
import app.flow2.LoopingSuspendLambda
import app.parallel.ScheduleSuspendLambda
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserTabFlowProvider(
  val userTabRepository: UserTabRepository,
) {
  val nowMillis: () -> Long = { System.currentTimeMillis() }

  /**
   * A cold flow, so each collector runs its own copy of this lambda.
   */
  val tickFlow = flow(LoopingSuspendLambda())

  /**
   * Emits nothing until every source has emitted, and then only when the combined value differs
   * from the last one.
   */
  fun observeTabState() = combine(
    userTabRepository.dataStore.store.dataStore.data
      .map(DataFlowMapper())
      .distinctUntilChanged(),
    userTabRepository.dataStore.store.dataStore.data
      .map(DataFlowMapper())
      .distinctUntilChanged(),
    tickFlow,
    ScheduleSuspendLambda(this),
  ).distinctUntilChanged()
}
