/*
 * Gives a caller-supplied block access to a text classifier. Under the owner's mutex it reuses the
 * stored classifier if that is not destroyed, and otherwise runs case 0 of SuspendActionLambda
 * under a 300 ms limit to build one. It releases the mutex, then runs TextClassifierBlockLambda
 * with that classifier under a 200 ms limit and returns that result. label records the resume
 * point from 0 to 3, while mutex and source carry the lock and the owner across suspensions.
 */
package app.coroutine

import android.view.textclassifier.TextClassifier

class TextClassifierLoader(
    val context: SuggestionTextClassifier,
    block: Function2<*, *, *>,
    completion: m30.a_2?
) : o30.i_2(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * source holds the owner only from label 1 until the load starts; mutex lasts through label 2
     * so the lock can still be released there, and both are cleared before the final step.
     */
    var source: SuggestionTextClassifier? = null
    var label = 0
    var mutex: f70.a_2? = null
    val block: o30.i_2 = block as o30.i_2

    /**
     * n makes a new instance, so label starts at 0 on every call.
     */
    override fun invoke(value: Any?, second: Any?): Any? {
        return (this.n(value as x60.z_2, second as m30.a_2) as TextClassifierLoader).q(Unit)
    }

    override fun n(value: Any?, completion: m30.a_2): m30.a_2 {
        return TextClassifierLoader(
            context,
            block as Function2<*, *, *>,
            completion
        )
    }

    override fun q(result: Any?): Any? {
        val suspended = n30.a_2.COROUTINE_SUSPENDED
        val lock: f70.a_2
        val classifier: TextClassifier?
        when (label) {
            0, 1 -> {
                val owner: SuggestionTextClassifier
                // Label 1 is the resume after waiting for the mutex, where owner and lock are read
                // back from the fields.
                if (label == 0) {
                    da.u_2.X(result)
                    owner = context
                    val ownerMutex = owner.mutex
                    mutex = ownerMutex
                    source = owner
                    label = 1
                    // If taking the lock suspends, the next q call arrives with label 1.
                    if (ownerMutex.b(null, this) === suspended) {
                        return suspended
                    }
                    lock = ownerMutex
                } else {
                    owner = source!!
                    lock = mutex!!
                    da.u_2.X(result)
                }
                // Reuses the owner's classifier while it is alive, otherwise loads one within 300 ms
                classifier = try {
                    val current = owner.textClassifier
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        mutex = lock
                        source = null
                        label = 2
                        val loaded = x60.b0_2.F(300L, SuspendActionLambda(owner, null, 0), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as TextClassifier?
                    }
                } catch (e: Throwable) {
                    // A failure while the lock is held releases it before rethrowing, so the mutex
                    // is not left locked.
                    lock.f(null)
                    throw e
                }
            }
            // Resume after the 300 ms load: result is taken as the classifier, with the same
            // release-on-failure rule.
            2 -> {
                lock = mutex!!
                classifier = try {
                    da.u_2.X(result)
                    result as TextClassifier?
                } catch (e: Throwable) {
                    lock.f(null)
                    throw e
                }
            }
            // Final resume: the block's result is returned as it arrives.
            3 -> {
                da.u_2.X(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The lock is released before the block runs, so the 200 ms step never holds it.
        lock.f(null)

        // Runs the block with the classifier, limited to 200 ms
        val task = TextClassifierBlockLambda(classifier, block as Function2<*, *, *>, null)
        mutex = null
        source = null
        label = 3
        val value = x60.b0_2.F(200L, task, this)
        if (value !== suspended) {
            return value
        }
        return suspended
    }
}
