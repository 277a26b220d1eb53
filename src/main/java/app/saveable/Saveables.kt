/*
 * Implements rememberSaveable: a value is kept across recompositions in a SaveableHolder and
 * restored from the composition's ValueRegistry under a key derived from the composer's key hash.
 * rememberSaveableImpl reads or creates the holder and decides which value to return. It then
 * schedules a kind-0 SaveableAction as a side effect, so the holder picks up the new saver, value,
 * inputs, registry and key only after composition. The two public entry points copy the input
 * array and pass fixed flag values in i.
 */
package app.saveable

import adapters.SaveFunctionAdapter
import app.mainscreen.MyListCallbacks
import runtime.ComposerDefaults
import runtime.ComposerEngine
import runtime.EffectRunner
import app.core3.ComponentHolder
import app.notification.SwitchFunction1
import java.util.Arrays

object Saveables {

    /**
     * Saver used when none is supplied, or when bit 2 of i2 is set in rememberSaveableImpl.
     */
    val defaultSaver: ComponentHolder = ComponentHolder(MyListCallbacks(3), SwitchFunction1(7), false, 6)

    /**
     * Error text used by ValueRegistry2.toMap when a provider returns a value that the registry's
     * validator rejects.
     */
    fun unsavableMessage(value: Any): String =
        "$value cannot be saved using the current SaveableStateRegistry. " +
            "The default implementation only supports types which can be stored inside " +
            "the Bundle. Please consider implementing a custom Saver for this class and " +
            "pass it to rememberSaveable()."

    // Builds a saver from save/restore lambdas.
    fun createSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): ComponentHolder {
        return ComponentHolder(SaveFunctionAdapter(save), restore, false, 6)
    }

    // rememberSaveable with the default saver.
    fun rememberSaveable2(os: Array<out Any?>, initializer: () -> Any?, composer: ComposerEngine): Any? {
        return rememberSaveableImpl(
            Arrays.copyOf(os, os.size),
            defaultSaver,
            initializer,
            composer,
            3456,
            0
        )
    }

    // rememberSaveable with an explicit saver.
    fun rememberSaveableWithKey(
        os: Array<out Any?>,
        saver: Saver,
        initializer: () -> Any?,
        composer: ComposerEngine,
        i: Int
    ): Any? {
        // The flag word always has 0x180 set; bits of i shifted left by 3 are kept only inside
        // 0x1c00. For example, i = 0x80 gives 0x400 and a flag word of 0x580, while i = 2 adds
        // nothing.
        return rememberSaveableImpl(
            Arrays.copyOf(os, os.size),
            saver,
            initializer,
            composer,
            0x180 or ((i shl 3) and 0x1c00),
            0
        )
    }

    // Core implementation; bit 2 of i2 selects the default saver.
    fun rememberSaveableImpl(
        os: Array<out Any?>,
        saver: Saver,
        initializer: () -> Any?,
        composer: ComposerEngine,
        i: Int,
        i2: Int
    ): Any? {
        var saver = saver
        if (i2 and 2 != 0) {
            saver = defaultSaver
        }
        // The registry key is the composer's key hash written in base 36.
        val m = composer.keyHash.toString(36)
        val o = composer.consume(RegistryLocals.REGISTRY) as ValueRegistry?
        var o2 = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // On first composition the value is restored from the registry under the key and passed
        // through the saver; if nothing is stored there, or the saver returns null, initializer
        // runs instead.
        if (o2 === empty) {
            val d = o?.consumeRestoredValue(m)
            val o3 = if (d != null) saver.restore(d) else null
            val saveableHolder = SaveableHolder(saver, o, m, o3 ?: initializer(), os)
            composer.updateRememberedValue(saveableHolder)
            o2 = saveableHolder
        }
        val saveableHolder2 = o2 as SaveableHolder
        // The stored value is reused only when the inputs equal the holder's inputs element by
        // element. If they differ, or the stored value is null, initializer runs again.
        val value = if (Arrays.equals(os, saveableHolder2.inputs)) {
            saveableHolder2.value
        } else {
            null
        }
        val obj = if (value == null) initializer() else value
        // With i = 0x180, (i and 112) is 0, 0 xor 48 is 48 > 32, so the saver is checked for
        // change; (i and 48) is 0, so z is not forced. rememberSaveable2's 3456 gives the same
        // result.
        var z =
            composer.changed(saveableHolder2) or (((i and 112) xor 48) > 32 && composer.changed(saver))
        if ((i and 48) == 32) {
            z = true
        }
        z = z or composer.changed(o) or composer.changedString(m) or composer.changed(obj) or composer.changed(os)
        var o4 = composer.rememberedValue()
        // A new SaveableAction is remembered whenever any input changed or nothing was remembered
        // yet, so the side effect always applies the latest arguments.
        if (z || o4 === empty) {
            val l = SaveableAction(saveableHolder2, saver, o, m, obj, os, 0)
            composer.updateRememberedValue(l)
            o4 = l
        }
        EffectRunner.sideEffect(o4 as (() -> Unit), composer)
        return obj
    }
}
