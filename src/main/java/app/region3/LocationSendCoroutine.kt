/*
 * Sends a latitude and longitude to UserTabViewModel as a suspendable step. invoke makes a fresh
 * copy through n and runs q, which passes the pair to viewModel.locationChannel.j. If that call
 * returns the suspension marker, q returns it and finishes at label 1 when resumed.
 */
package app.region3

// 位置情報を場所一覧フローに送信するコルーチン
class LocationSendCoroutine(
  val viewModel: UserTabViewModel,
  val latitude: Double,
  val longitude: Double,
  completion: m30.a_2?
) : o30.i_2(2, completion), Function2<Any?, Any?, Any?> {

  var label = 0

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (n(p1 as x60.z_2, p2 as m30.a_2) as LocationSendCoroutine)
      .q(Unit)
  }

  override fun n(p1: Any?, p2: m30.a_2): m30.a_2 {
    return LocationSendCoroutine(viewModel, latitude, longitude, p2)
  }

  // 位置情報を場所一覧フローに送信する（新しい場所を受信したことを通知）
  override fun q(result: Any?): Any? {
    val suspended = n30.a_2.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        da.u_2.X(result)
        val channel = viewModel.locationChannel
        val element = Pair(latitude, longitude)
        // Set before the call so a resumption lands in step 1.
        this.label = 1
        if (channel.j(element, this) === suspended) {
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
