/*
 * A destination predicate that is true when the destination's e.e is not a key of e.m; both modes
 * apply this same test.
 */
package androidx.navigation.internal

import androidx.navigation.NavDestination

class c(
    @JvmField val e: NavControllerImpl,
    @JvmField val d: Int
) : (NavDestination) -> Boolean {
    override fun invoke(p1: NavDestination): Boolean {
        return when (d) {
        0 -> !e.m.containsKey(p1.e.e)
        else -> !e.m.containsKey(p1.e.e)
        }
    }
}
