package cyvinor

import names.FqName

/**
 * A storage for all kinds of function classes, looked up by package and by the known prefixes
 * of their names (see [ClassKind.classNamePrefix]).
 *
 * 存储所有种类的function class，按package和已知的名称prefix（see [ClassKind.classNamePrefix]）查找。
 */
class FunctionKindRegistry(val kinds: List<ClassKind>) {
    /**
     * groupBy keeps list order, so within a package the earliest matching kind wins.
     */
    val kindsByPackage: Map<FqName, List<ClassKind>> = kinds.groupBy { it.packageFqName }

    fun findKindWithArity(className: String, packageFqName: FqName): KindWithArity? {
        for (kind in kindsByPackage[packageFqName] ?: return null) {
            val prefix = kind.classNamePrefix
            if (!className.startsWith(prefix)) continue

            val rest = className.substring(prefix.length)
            // A bare prefix or any non-digit suffix is no match for this kind.
            if (rest.isEmpty() || !rest.all { it in '0'..'9' }) continue

            // For "Function12" with prefix "Function", the rest "12" gives 1*10+2 = 12.
            val arity = rest.fold(0) { v, digit -> v * 10 + (digit.toInt() - '0'.toInt()) }

            return KindWithArity(kind, arity)
        }

        return null
    }

    companion object {
        val DEFAULT = FunctionKindRegistry(
            listOf(FunctionTypeKind, SuspendFunctionTypeKind, KFunctionKind, KSuspendFunctionKind)
        )
    }
}
