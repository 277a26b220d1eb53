/*
 * Pairs a NativeSharedCounter with its initial value as a CounterHandle.
 */
package app.store

import androidx.datastore.core.NativeSharedCounter

class SharedCounterHolder(
    val nativeSharedCounter: NativeSharedCounter,
    val initialValue: Long,
) : CounterHandle
