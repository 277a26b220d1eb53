/*
 * Represents a type captured from a type projection as a simple type with no arguments, carrying
 * the projection, its captured-type constructor, a nullability flag and attributes. Each copying
 * method keeps the same constructor and changes one part: nullability, attributes, or the
 * projection after it is refined. Member lookups go to an error scope rather than to members of
 * the projected type.
 */
package captured

import checker.KotlinTypeRefiner
import errors.ErrorScopeKind
import errors.ErrorUtils
import model.CapturedTypeMarker
import scopes.MemberScope
import types.KotlinType
import types.SimpleType
import types.TypeAttributes
import types.TypeProjection
import types.UnwrappedType

class CapturedType(
    val typeProjection: TypeProjection,
    override val constructor: CapturedTypeConstructor,
    val markedNullable: Boolean,
    override val attributes: TypeAttributes
) : SimpleType(), CapturedTypeMarker {

    override val isMarkedNullable: Boolean
        get() = markedNullable

    override val arguments: List<TypeProjection>
        get() = emptyList()

    /**
     * Built through ErrorUtils on each access rather than cached.
     */
    override val memberScope: MemberScope get() =
        ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)

    override fun toString(): String {
        // Prints as Captured(projection), with a trailing ? when marked nullable.
        return StringBuilder("Captured(").append(typeProjection).append(')')
            .append(if (markedNullable) "?" else "").toString()
    }

    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        return CapturedType(typeProjection.refine(kotlinTypeRefiner), constructor, markedNullable, attributes)
    }

    override fun withNullability(newNullability: Boolean): SimpleType {
        // Unchanged nullability returns this instance instead of allocating a copy; makeNullable
        // below applies the same rule.
        if (newNullability == markedNullable) return this
        return CapturedType(typeProjection, constructor, newNullability, attributes)
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType {
        return CapturedType(typeProjection, constructor, markedNullable, newAttributes)
    }

    override fun makeNullable(newNullability: Boolean): UnwrappedType {
        if (newNullability == markedNullable) return this
        return CapturedType(typeProjection, constructor, newNullability, attributes)
    }

    override fun refine2(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        return CapturedType(typeProjection.refine(kotlinTypeRefiner), constructor, markedNullable, attributes)
    }
}
