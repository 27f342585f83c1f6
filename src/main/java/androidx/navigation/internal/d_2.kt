/*
 * A string predicate that is true when the string is absent from the result of e.b(); both modes
 * test the same thing.
 */
package androidx.navigation.internal

import androidx.navigation.NavDeepLink

class d_2(
    @JvmField val e: NavDeepLink,
    @JvmField val d: Int
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return when (d) {
        0 -> !e.b().contains(p1)
        else -> !e.b().contains(p1)
        }
    }
}
