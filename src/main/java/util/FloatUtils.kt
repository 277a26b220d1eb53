@file:JvmName("FloatUtilsKt")

package util

/**
 * One step of a generated hashCode, outlined by R8: folds the value's hash into the running hash and multiplies by
 * the factor (31), so fields hashed in order give ((h0 * 31 + h1) * 31 + h2)...
 */
fun hashStep(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
