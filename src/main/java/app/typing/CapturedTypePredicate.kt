/*
 * Reports whether a type's constructor is captured; a null argument throws at the non-null
 * assertion.
 */
package app.typing

import captured.CapturedTypeConstructor
import types.UnwrappedType

object CapturedTypePredicate : Function1<UnwrappedType?, Boolean> {
    override fun invoke(type: UnwrappedType?): Boolean {
        return type!!.constructor is CapturedTypeConstructor
    }
}
