/*
 * Forwards each emitted value to upstream, and walks a chain of nested instances, running the
 * dispatcher once per level inside a new child scope.
 */
package app.badge.flow

import app.coroutine2.SuspendLambdaDispatcher
import flowsupport.ChildScope

class ScopedFlowCollector(
    @JvmField val upstream: Collector,
    @JvmField val collector: SuspendLambdaDispatcher
) : Collector {

    suspend fun collectWithContext() {
        val coroutineContext = kotlin.coroutines.coroutineContext
        val scope = ChildScope(upstream, coroutineContext)
        try {
            collector.invoke(scope)
        } finally {
            // The scope is closed even when the dispatcher throws, in which case the walk down the
            // chain stops here.
            scope.close()
        }
        val stepCollector = upstream
        if (stepCollector is ScopedFlowCollector) {
            stepCollector.collectWithContext()
        }
    }

    override suspend fun emit(value: Any?) {
        upstream.emit(value)
    }
}
