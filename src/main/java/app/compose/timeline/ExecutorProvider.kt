/*
 * Component factory that fetches an Executor from the container by qualifier and returns it
 * converted through CoroutineBuilders.from. The qualifier is chosen by the integer given at
 * construction. The companion holds one prebuilt instance for each value from 0 to 4.
 */
package app.compose.timeline

import app.dispatch2.ComponentContainer
import app.dispatch2.ComponentFactory
import app.dispatch2.DependencyKey
import dispatchers.CoroutineBuilders
import java.util.concurrent.Executor
import qualifiers.BackgroundQualifier
import qualifiers.DefaultQualifier
import qualifiers.IoQualifier
import qualifiers.LightweightQualifier

class ExecutorProvider(val which: Int) : ComponentFactory {
    /**
     * 1, 2 and 3 select the Background, Lightweight and Io qualifiers; every other value, 0
     * included, resolves the DefaultQualifier executor.
     */
    override fun resolve(container: ComponentContainer): Any = when (which) {
        1 -> container.get<Executor>(DependencyKey(BackgroundQualifier::class.java, Executor::class.java)).let { CoroutineBuilders.from(it) }
        2 -> container.get<Executor>(DependencyKey(LightweightQualifier::class.java, Executor::class.java)).let { CoroutineBuilders.from(it) }
        3 -> container.get<Executor>(DependencyKey(IoQualifier::class.java, Executor::class.java)).let { CoroutineBuilders.from(it) }
        else -> container.get<Executor>(DependencyKey(DefaultQualifier::class.java, Executor::class.java)).let { CoroutineBuilders.from(it) }
    }

    companion object {
        val DEFAULT_EXECUTOR = ExecutorProvider(0)
        val BLOCKING_EXECUTOR = ExecutorProvider(1)
        val LIGHTWEIGHT_EXECUTOR = ExecutorProvider(2)
        val IO_EXECUTOR = ExecutorProvider(3)
        val UI_EXECUTOR = ExecutorProvider(4)
    }
}
