/*
 * Runs one of eleven single-argument suspend bodies chosen by branch. Each body drives one or two
 * calls on target: loading or fetching items, refreshing, syncing, clearing a store, checking
 * status, running a SuspendAction, or acting on a1.w1_2, g1.p6_2 and i5.c_2 targets. invoke takes
 * the completion, builds a fresh instance with the same target and branch, and runs q on it from
 * label 0. Inside q, label records which suspending call is pending so that a resume continues
 * after it, and a label the branch does not expect throws. The item-fetch and status bodies return
 * their outcome wrapped in a new i30.r_2 and do not unpack it.
 */
package app.coroutine

import action.SuspendAction
import cleanup.CleanupTask
import episode.EpisodeRepository
import filter.ItemScope
import items.CheckItemsTask
import items.FetchItemsTask
import refresh.RefreshTask
import remote.RemoteRefresher
import service.StoreService
import status.StatusTask
import sync.SyncTask

/**
 * Single-argument suspend lambda whose body is selected by [branch]; each branch works on [target].
 */
class MultiCaseLambda(val target: Any?, completion: m30.a_2?, val branch: Int) : o30.i_2(1, completion), Function1<Any?, Any?> {

    /**
     * Resume point for q: 0 on first entry and 1 after the single call. Only branch 0 also uses 2.
     */
    var label = 0

    /**
     * The target is cast to the type its branch expects before the copy is built, so a mismatched
     * target fails here with ClassCastException. Every branch above 9 falls into the
     * EpisodeRepository copy, which stores branch 10.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as m30.a_2
        return when (branch) {
            0 -> MultiCaseLambda(target as a1.w1_2, completion, 0).q(Unit)
            1 -> MultiCaseLambda(target as CheckItemsTask, completion, 1).q(Unit)
            2 -> MultiCaseLambda(target as FetchItemsTask, completion, 2).q(Unit)
            3 -> MultiCaseLambda(target as g1.p6_2, completion, 3).q(Unit)
            4 -> MultiCaseLambda(target as i5.c_2, completion, 4).q(Unit)
            5 -> MultiCaseLambda(target as SuspendAction, completion, 5).q(Unit)
            6 -> MultiCaseLambda(target as RefreshTask, completion, 6).q(Unit)
            7 -> MultiCaseLambda(target as StatusTask, completion, 7).q(Unit)
            8 -> MultiCaseLambda(target as SyncTask, completion, 8).q(Unit)
            9 -> MultiCaseLambda(target as CleanupTask, completion, 9).q(Unit)
            else -> MultiCaseLambda(target as EpisodeRepository, completion, 10).q(Unit)
        }
    }

    override fun q(result: Any?): Any? {
        when (branch) {
            0 -> {
                val manager = target as a1.w1_2
                val coroutineSuspended = n30.a_2.COROUTINE_SUSPENDED
                // Branch 0 has three states. Label 0 starts manager.s, label 1 resumes after it
                // and goes on to the pair step, and label 2 resumes after the pair step and only
                // sets A.
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        label = 1
                        if (manager.s(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        da.u_2.X(result)
                    }

                    2 -> {
                        da.u_2.X(result)
                        manager.A = true
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When a1.w1_2.a returns null, the pair step is skipped and A is still set to
                // true.
                a1.w1_2.a(manager)?.let { pair ->
                    val str = pair.first as String
                    val range = (pair.second as i3.n0_2).a
                    val handler = manager.i
                    // When i is null, the branch also goes straight to setting A.
                    if (handler != null) {
                        // label is set to 2 before the step, so a suspension there resumes on the
                        // label-2 path, which sets A and returns.
                        label = 2
                        val handlerImpl = handler as a1.x_2
                        // An empty string, or a range for which i3.n0_2.c holds, yields Unit
                        // without launching anything. Otherwise the block from a1.s_2 is wrapped
                        // in a1.v_2 and run by x60.b0_2.D on handlerImpl.a, with this as
                        // continuation.
                        val outcome: Any? =
                            if (str.length == 0 || i3.n0_2.c(range)) Unit
                            else a1.s_2(handlerImpl, str, range, null, 0).let { block ->
                                x60.b0_2.D(handlerImpl.a, a1.v_2(handlerImpl, block, null), this)
                            }
                        // Only the suspended marker returns early; every other outcome falls
                        // through to setting A.
                        if ((if (outcome !== coroutineSuspended) Unit else outcome) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                // A ends as true on every finishing path of branch 0, whether or not the pair step
                // ran.
                manager.A = true
                return Unit
            }

            1 -> {
                val suspended = n30.a_2.COROUTINE_SUSPENDED
                val obj: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    da.u_2.X(result)
                    // On resume, result must be an i30.r_2, and its field d holds the value
                    // loadItems produced.
                    obj = (result as i30.r_2).d
                } else {
                    da.u_2.X(result)
                    val repository = (target as CheckItemsTask).repository
                    label = 1
                    obj = repository.loadItems(this)
                    if (obj === suspended) return suspended
                }
                // A value of type i30.q_2 takes the else path and yields false. Anything else must
                // be a List and yields true only when it has elements: an empty list gives false
                // and a two-item list gives true.
                if (obj !is i30.q_2) {
                    val list = obj as List<*>
                    // The toString result and the p6.d_2.g call on an empty array do not feed the
                    // answer, which depends only on isEmpty.
                    list.toString()
                    p6.d_2.g(arrayOf<Any>())
                    return !list.isEmpty()
                } else {
                    // The throwable returned by i30.r_2.a, if any, is only turned into a string;
                    // the branch still answers false.
                    i30.r_2.a(obj)?.let { th ->
                        th.toString()
                        p6.d_2.g(arrayOf<Any>())
                    }
                    return false
                }
            }

            2 -> {
                val suspended2 = n30.a_2.COROUTINE_SUSPENDED
                val obj: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    da.u_2.X(result)
                    obj = (result as i30.r_2).d
                } else {
                    da.u_2.X(result)
                    val repository = (target as FetchItemsTask).repository
                    // fetchItems is called with ItemScope.BOTH, two true flags and null. Its raw
                    // result is wrapped back into an i30.r_2, whether it came back directly or
                    // after a resume.
                    val scope = ItemScope.BOTH
                    label = 1
                    obj = repository.fetchItems(scope, true, true, null, this)
                    if (obj === suspended2) return suspended2
                }
                return i30.r_2(obj)
            }

            3 -> {
                val suspended3 = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val owner = target as g1.p6_2
                        label = 1
                        // The continuation is built around this and r is called on it. Then
                        // owner.b.c is set to true and the continuation is kept in owner.c, all
                        // before q() is read.
                        val continuation = x60.k_2(1, n30.f_2.b(this))
                        continuation.r()
                        owner.b.c.setValue(true)
                        owner.c = continuation
                        val q2 = continuation.q()
                        // Suspends only when q() returns the marker; on resume, label 1 just
                        // returns Unit.
                        if (q2 === suspended3) return suspended3
                    }

                    1 -> {
                        da.u_2.X(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            4 -> {
                val suspended4 = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        label = 1
                        // The call on the i5.c_2 target receives this as its continuation, and its
                        // value is dropped, so the body always finishes with Unit.
                        if ((target as i5.c_2).a(this) === suspended4) return suspended4
                    }
                    1 -> {
                        da.u_2.X(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            5 -> {
                val suspended5 = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        label = 1
                        val invoke = (target as SuspendAction).invoke(this)
                        // Unlike the Unit-returning branches, this one hands back the
                        // SuspendAction's own result, either directly or on resume through the
                        // label-1 path.
                        return if (invoke === suspended5) suspended5 else invoke
                    }
                    1 -> {
                        da.u_2.X(result)
                        return result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            6 -> {
                val suspended6 = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val refresher = (target as RefreshTask).refresher
                        label = 1
                        // refresher is cast to RemoteRefresher, so any other implementation fails
                        // here with ClassCastException.
                        if ((refresher as RemoteRefresher).refresh(this) === suspended6) return suspended6
                    }
                    1 -> {
                        da.u_2.X(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            7 -> {
                val suspended7 = n30.a_2.COROUTINE_SUSPENDED
                val obj: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    da.u_2.X(result)
                    // The resumed value is taken from field d of the i30.r_2 in result and is
                    // wrapped again at the end.
                    obj = (result as i30.r_2).d
                } else {
                    da.u_2.X(result)
                    val checker = (target as StatusTask).checker
                    label = 1
                    obj = checker.check(this)
                    if (obj === suspended7) return suspended7
                }
                // Both the direct path and the resume path end here, so the caller always gets a
                // new i30.r_2 around the check outcome.
                return i30.r_2(obj)
            }
            8 -> {
                val suspended8 = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val syncService = (target as SyncTask).syncService
                        label = 1
                        // The branch only waits for sync to finish and discards its value.
                        if (syncService.sync(this) === suspended8) return suspended8
                    }
                    1 -> {
                        da.u_2.X(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            9 -> {
                val suspended9 = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val store = (target as CleanupTask).store
                        label = 1
                        // store must be a StoreService, otherwise the cast fails before clear is
                        // reached.
                        if ((store as StoreService).clear(this) === suspended9) return suspended9
                    }
                    1 -> {
                        da.u_2.X(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            else -> {
                val suspended10 = n30.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        // The same sync call as branch 8 is made, but it is reached through the
                        // EpisodeRepository's syncService; the label-1 resume ignores the value.
                        val syncService = (target as EpisodeRepository).syncService
                        label = 1
                        if (syncService.sync(this) === suspended10) return suspended10
                    }
                    1 -> {
                        da.u_2.X(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
