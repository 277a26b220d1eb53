/*
 * Holds restored values and registered value providers in two string-keyed sets, so a
 * ValueRegistry can restore state and produce state to save. Restored lists are kept in
 * staticEntries and taken out one element at a time by consumeRestoredValue. Providers are added
 * to dynamicEntries by registerProvider. toMap merges both sets, calling every provider and
 * checking each result with the validator.
 */
package app.saveable

import kotlin.collections.emptyMap
import collection.PropertySet
import entries.ControllerStateHolder

// Registry of restored values and registered value providers, keyed by string.
class ValueRegistry2(
    original: Map<String, List<Any?>>?,
    val validator: (Any) -> Boolean
) : ValueRegistry {

    /**
     * Restored lists, filled once at construction; null when there was nothing to restore.
     */
    val staticEntries: PropertySet?
    var dynamicEntries: PropertySet? = null

    init {
        // An empty or null map leaves staticEntries null, so later lookups cost nothing.
        staticEntries = if (original != null && original.isNotEmpty()) {
            val e0Var = PropertySet(original.size)
            for ((key, value) in original.entries) {
                e0Var.set(key, value)
            }
            e0Var
        } else {
            null
        }
    }

    override fun canBeSaved(value: Any): Boolean = validator(value)

    override fun toMap(): Map<String, List<Any?>> {
        val e0Var = this.staticEntries
        val e0Var2 = this.dynamicEntries
        // With neither set present, an empty map is returned without allocating one.
        if (e0Var == null && e0Var2 == null) {
            return emptyMap<String, List<Any>>()
        }
        // Capacity is the sum of both set sizes; on a shared key the provider results replace the
        // restored list, because the dynamic set is copied second.
        val hashMap = HashMap<String, List<Any?>>((e0Var?.size ?: 0) + (e0Var2?.size ?: 0))
        if (e0Var != null) {
            val iArr = e0Var.keys
            val objArr = e0Var.values
            val bArr = e0Var.metadata
            val length = bArr.size - 2
            if (length >= 0) {
                var i = 0
                // Walks the metadata groups; a low byte below 128 marks an occupied slot.
                while (true) {
                    var j = bArr[i]
                    // When the masked word equals the mask, the group is skipped; a group before
                    // the last scans 8 slots, and the last scans 7 before the walk stops.
                    if (((j.inv() shl 7) and j and -9187201950435737472L) != -9187201950435737472L) {
                        val min = 8 - ((i - length).inv() ushr 31)
                        for (i2 in 0 until min) {
                            if ((j and 0xffL) < 128L) {
                                val i4 = (i shl 3) + i2
                                val str = iArr[i4] as String
                                val list = objArr[i4] as List<Any?>?
                                hashMap[str] = list!!
                            }
                            j = j shr 8
                        }
                        if (min != 8) {
                            break
                        }
                    }
                    if (i == length) {
                        break
                    }
                    i++
                }
            }
        }
        if (e0Var2 != null) {
            val iArr2 = e0Var2.keys
            val objArr2 = e0Var2.values
            val bArr2 = e0Var2.metadata
            val length2 = bArr2.size - 2
            if (length2 >= 0) {
                var i5 = 0
                while (true) {
                    var j3 = bArr2[i5]
                    if (((j3.inv() shl 7) and j3 and -9187201950435737472L) != -9187201950435737472L) {
                        val min2 = 8 - ((i5 - length2).inv() ushr 31)
                        for (i6 in 0 until min2) {
                            if ((j3 and 0xffL) < 128L) {
                                val i7 = (i5 shl 3) + i6
                                val str2 = iArr2[i7] as String
                                val list2 = objArr2[i7] as List<() -> Any?>
                                // A key with one provider is stored only when that provider
                                // returns non-null, so a null result leaves the key out of the
                                // map.
                                if (list2.size == 1) {
                                    val invoke = list2[0]()
                                    if (invoke != null) {
                                        // A value rejected by the validator stops the save with
                                        // IllegalStateException.
                                        if (!this.canBeSaved(invoke)) {
                                            throw IllegalStateException(Saveables.unsavableMessage(invoke))
                                        }
                                        hashMap[str2] = listOf(invoke)
                                    }
                                } else {
                                    // With several providers, all results are kept in order,
                                    // including nulls, and each non-null result must pass the
                                    // validator.
                                    val size = list2.size
                                    val arrayList = ArrayList<Any?>(size)
                                    for (index in 0 until size) {
                                        val invoke2 = list2[index]()
                                        if (invoke2 != null && !this.canBeSaved(invoke2)) {
                                            throw IllegalStateException(Saveables.unsavableMessage(invoke2))
                                        }
                                        arrayList.add(invoke2)
                                    }
                                    hashMap[str2] = arrayList
                                }
                            }
                            j3 = j3 shr 8
                        }
                        if (min2 != 8) {
                            break
                        }
                    }
                    if (i5 == length2) {
                        break
                    }
                    i5++
                }
            }
        }
        return hashMap
    }

    override fun consumeRestoredValue(key: String): Any? {
        val e0Var = this.staticEntries
        // The whole list is removed first; an absent or empty list gives null.
        val list = e0Var?.remove(key) as List<Any?>?
        if (list == null || list.isEmpty()) {
            return null
        }
        // When more than one value remains, the tail is put back under the same key. For example,
        // [a, b, c] returns a and leaves [b, c] for the next call. findInsertIndex returns a
        // negative index for a free slot, which is inverted before use.
        if (list.size > 1 && e0Var != null) {
            val subList = list.subList(1, list.size)
            var f = e0Var.findInsertIndex(key)
            if (f < 0) {
                f = f.inv()
            }
            val iArr = e0Var.keys
            val objArr = e0Var.values
            val obj = objArr[f] as List<Any?>?
            iArr[f] = key
            objArr[f] = subList
        }
        return list[0]
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): RegistryEntry {
        // A blank key is rejected with IllegalArgumentException before anything is stored.
        if (key.isBlank()) {
            throw IllegalArgumentException("Registered key is empty or blank")
        }
        var e0Var = this.dynamicEntries
        // The provider set is created on first registration.
        if (e0Var == null) {
            e0Var = PropertySet()
            this.dynamicEntries = e0Var
        }
        var obj = e0Var.get(key) as MutableList<() -> Any?>?
        if (obj == null) {
            obj = ArrayList()
            e0Var.set(key, obj)
        }
        // Providers under the same key are appended, not replaced, so toMap saves a list for that
        // key.
        obj!!.add(valueProvider)
        // The returned handle carries the set, key and provider; SaveableAction calls unregister
        // on it when the holder's key or registry changes.
        return ControllerStateHolder(e0Var, key, valueProvider, 21)
    }
}
