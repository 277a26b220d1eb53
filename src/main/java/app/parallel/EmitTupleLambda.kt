/*
 * Turns one array of latest values into a single emitted object through a two-state coroutine
 * machine. apply is the entry point: it builds a fresh instance with the same variant, stores the
 * collector and the value array on it, and runs invokeSuspend at once. invokeSuspend picks a
 * branch by variant, builds the object from args, sets label to 1 and emits. If emit suspends, the
 * resumed call lands in the label 1 branch and only checks the result.
 */
package app.parallel

import app.badge.flow.Collector
import da.CoroutineUtils
import app.suspend.CombinedStatus
import app.suspend.DefaultStatus
import m30.Continuation
import n30.CoroutineSingletons
import o30.SuspendLambda
import app.account.SettingsFlags
import kotlin.Unit

// Transform of a combined flow: builds one value from the latest values and emits it.
// Variant 0 emits a Tuple7, 1 a Tuple9, 2 the first status that is not the default one
// (or the default one) and any other variant the six settings flags.
class EmitTupleLambda(arity: Int, @JvmField val variant: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * State of the machine: 0 means nothing has been emitted yet and 1 means the emit has started;
     * any other value makes invokeSuspend throw.
     */
    @JvmField
    var label = 0
    /**
     * Both lateinit fields are filled by apply on the new instance before invokeSuspend runs;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var collector: Collector<Any?>
    /**
     * Holds the latest values in source order. Each branch reads them by fixed index, so it needs
     * at least as many entries as the object it builds: 7, 9 or 6.
     */
    lateinit var args: Array<Any?>

    /**
     * The receiver only acts as a factory, so each call gets its own label, collector and args.
     * The variant carries over, and any value above 2 becomes 3, which takes the same else branch.
     */
    override fun apply(flowCollector: Any?, values: Any?, continuation: Any?): Any? {
        val target = flowCollector as Collector<Any?>
        val array = values as Array<Any?>
        val completion = continuation as Continuation<Any?>
        return when (variant) {
            0 -> EmitTupleLambda(3, 0, completion).also { it.collector = target; it.args = array }.invokeSuspend(Unit)
            1 -> EmitTupleLambda(3, 1, completion).also { it.collector = target; it.args = array }.invokeSuspend(Unit)
            2 -> EmitTupleLambda(3, 2, completion).also { it.collector = target; it.args = array }.invokeSuspend(Unit)
            else -> EmitTupleLambda(3, 3, completion).also { it.collector = target; it.args = array }.invokeSuspend(Unit)
        }
    }

    /**
     * Runs first from apply with Unit, and again with the resumed result if the emit suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        variant.let { vari ->
            when (vari) {
                0 -> {
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    when (label) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            val target = collector
                            val args = args
                            val tuple = Tuple7(args[0], args[1], args[2], args[3], args[4], args[5], args[6])
                            // Set before emit so that a resume after suspension goes to the label
                            // 1 branch and the tuple is not emitted twice.
                            label = 1
                            // Returning COROUTINE_SUSPENDED tells the caller the emit is still
                            // pending; otherwise control falls through to return Unit.
                            if (target.emit(tuple, this) === suspended) {
                                return suspended
                            }
                        }
                        // Resumed after a suspended emit, so only the result check is left to do.
                        1 -> CoroutineUtils.throwOnFailure(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                1 -> {
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    when (label) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            val target = collector
                            val args = args
                            val tuple = Tuple9(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8])
                            label = 1
                            if (target.emit(tuple, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> CoroutineUtils.throwOnFailure(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                2 -> {
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    when (label) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            val target = collector
                            val statuses = args as Array<CombinedStatus?>
                            // The first entry that is not DefaultStatus wins, and a null entry
                            // also counts as not default. Example: [DefaultStatus, A, B] emits A,
                            // while [DefaultStatus, DefaultStatus] or an empty array emits
                            // DefaultStatus.
                            val status = statuses.find { it != DefaultStatus } ?: DefaultStatus
                            label = 1
                            if (target.emit(status, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> CoroutineUtils.throwOnFailure(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                else -> {
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    when (label) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            val target = collector
                            val flags = args as Array<Boolean?>
                            // The six flags are passed in array order, nulls included.
                            val settings = SettingsFlags(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5])
                            label = 1
                            if (target.emit(settings, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> CoroutineUtils.throwOnFailure(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }
        // Reached when emit finished without suspending, or after the label 1 branch.
        return Unit
    }
}
