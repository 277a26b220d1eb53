/*
 * Maps each captured type constructor to the projection it captured and returns null for any other
 * constructor.
 */
package app.typing

import captured.CapturedTypeConstructor
import types.TypeConstructor
import types.TypeConstructorSubstitution
import types.TypeProjection
import types.TypeProjectionImpl
import types.Variance

public class CapturedTypeSubstitution() : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        val capturedConstructor = key as? CapturedTypeConstructor ?: return null
        // A star projection becomes an out projection of its type, so no star projection is
        // returned.
        if (capturedConstructor.projection.isStarProjection) {
            val t = capturedConstructor.projection.type
            return TypeProjectionImpl(t, Variance.OUT_VARIANCE)
        }
        return capturedConstructor.projection
    }
}
