/*
 * Holds a class kind together with its arity, compared by value.
 */
package cyvinor

data class KindWithArity(val kind: ClassKind, val arity: Int)
