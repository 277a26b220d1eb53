/*
 * Passes Unit to viewModel.retryChannel.j as a suspendable step. It returns the suspension marker
 * when that call suspends, and Unit once the step is done. Both branch values run identical steps.
 * n keeps branch 0 as 0 and turns any other value into 1 in the fresh copy that invoke runs.
 */
package app.region3

// リトライフロー送信用コルーチン
class RetrySendCoroutine(
  val viewModel: CityRegionsViewModel,
  completion: m30.a_2?,
  val branch: Int
) : o30.i_2(2, completion), Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (n(p1 as x60.z_2, p2 as m30.a_2) as RetrySendCoroutine)
      .q(Unit)
  }

  /**
   * Resume point: 0 before the send and 1 after it; any other value throws IllegalStateException.
   */
  var label = 0

  override fun n(p1: Any?, p2: m30.a_2): m30.a_2 {
    return when (branch) {
      0 -> RetrySendCoroutine(viewModel, p2, 0)
      else -> RetrySendCoroutine(viewModel, p2, 1)
    }
  }

  override fun q(result: Any?): Any? {
    when (branch) {
      0 -> {
        val suspended = n30.a_2.COROUTINE_SUSPENDED
        when (this.label) {
          0 -> {
            da.u_2.X(result)
            val channel = viewModel.retryChannel
            // Advanced before the call so a resumption skips the send and just returns Unit.
            this.label = 1
            if (channel.j(Unit, this) === suspended) {
              return suspended
            }
          }

          1 -> {
            da.u_2.X(result)
          }

          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }

      else -> {
        val suspended = n30.a_2.COROUTINE_SUSPENDED
        when (this.label) {
          0 -> {
            da.u_2.X(result)
            val channel = viewModel.retryChannel
            this.label = 1
            if (channel.j(Unit, this) === suspended) {
              return suspended
            }
          }

          1 -> {
            da.u_2.X(result)
          }

          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
    }
  }
}
