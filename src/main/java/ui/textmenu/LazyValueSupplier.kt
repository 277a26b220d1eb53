/*
 * Lazily produces one of three values, chosen by kind, for the text menu. Kinds 0 and 1 read a
 * MenuData or a Positioner from the holder's registry under a fixed tag and key. They expect
 * ResultCapture to fill the ResultRef during the read call. Kind 1 passes a kind-2 supplier, which
 * computes the selection bounds in root coordinates only when invoked.
 */
package ui.textmenu

import bridge.ResultCapture
import builders.DataBuilderFactory
import geometry.Positioner
import layout.Coordinates
import menu.MenuData
import runtime.ResultRef
import textfield.FieldSelection

class LazyValueSupplier(
    @JvmField val holder: ActionHolder,
    @JvmField val selection: FieldSelection,
    @JvmField val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val actions = holder
            val key = actions.dataBuilderKey
            val factory = DataBuilderFactory(selection, 26)
            val ref = ResultRef(0)
            actions.registry.read("dataBuilder", key, ResultCapture(3, ref, factory))
            // The read must fill ref synchronously. If it has not, this throws instead of
            // returning null.
            val result = ref.element
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            result as MenuData
        }
        1 -> {
            val actions = holder
            val key = actions.positionerKey
            // The same holder and selection are reused, so the nested supplier reports bounds for
            // this selection.
            val supplier = LazyValueSupplier(actions, selection, 2)
            val ref = ResultRef(0)
            actions.registry.read("positioner", key, ResultCapture(3, ref, supplier))
            val result = ref.element
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            result as Positioner
        }
        else -> (holder.coordinates.invoke() as Coordinates).let { selection.boundsIn(it).translate(it.localToRoot(0L)) }
    }
}
