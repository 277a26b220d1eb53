package cyvinor

import names.FqName
import names.Name

/**
 * toString renders the arity as "N", e.g. prefix "Function" gives "<package>.FunctionN".
 */
abstract class ClassKind(val classNamePrefix: String, val packageFqName: FqName) {
    /**
     * Returns the short name of a class corresponding to this kind and the given [arity].
     *
     * arity-用于返回与该kind和所给定的arity相对应的class的短名称。
     */
    fun nameForArity(arity: Int): Name {
        val prefix = classNamePrefix
        // Prefix "Function" with arity 2 gives the name "Function2".
        return Name.identifier("$prefix$arity")
    }

    final override fun toString(): String {
        return "$packageFqName.${classNamePrefix}N"
    }
}
