package cc.branerex.robartsdk2.utils

/**
 * Comparisons of nullable numbers; a null side never compares larger, smaller or equal to a value,
 * and two nulls are equal.
 */
object ExtensionUtils {
    infix fun Int?.larger_then(other: Int?): Boolean = this != null && other != null && this > other

    infix fun Int?.smaller_then(other: Int?): Boolean = this != null && other != null && this < other

    infix fun Int?.gt(other: Int?): Boolean = this larger_then other

    infix fun Int?.eq(other: Int?): Boolean = this == other
}
