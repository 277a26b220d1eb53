package app.coroutines

/**
 * A function to set a boolean semantics property on the receiver.
 */
class BooleanSemanticsSetter(
    val enabled: Boolean,
) : Function1<f3.y_2, Unit> {
    override fun invoke(scope: f3.y_2) {
        with(scope) {
            // Writes the enabled value unchanged under f3.t_2.I each time invoke runs.
            b(
                f3.t_2.I,
                enabled
            )
        }
    }
}
