/*
 * Acts as the type constructor of a captured projection, which must not be invariant. It has no
 * parameters or classifier, is not denotable, and takes its built-ins from the projected type. Its
 * single supertype is the projected type for an out projection and nullable Any otherwise.
 */
package captured

import builtins.KotlinBuiltIns
import checker.NewCapturedTypeConstructor
import descriptors.ClassifierDescriptor
import types.KotlinType
import types.TypeProjection
import types.Variance

class CapturedTypeConstructor(override val projection: TypeProjection) : CapturedTypeConstructorBase {
    var cachedSupertypes: NewCapturedTypeConstructor? = null

    init {
        // Kotlin's assert only checks when JVM assertions are enabled.
        assert(projection.projectionKind !== Variance.INVARIANT)
    }

    override fun getParameters(): List<Nothing> {
        return emptyList()
    }

    override val builtIns: KotlinBuiltIns
        get() = projection.type.constructor.builtIns

    override val declarationDescriptor: ClassifierDescriptor?
        get() = null

    override val supertypes: Collection<KotlinType>
        get() {
            // For example, out Number gives Number, while in Int gives Any?.
            val superType =
                if (projection.projectionKind === Variance.OUT_VARIANCE) projection.type
                else builtIns.nullableAnyType

            return listOf(superType)
        }

    override val isDenotable: Boolean
        get() = false

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
