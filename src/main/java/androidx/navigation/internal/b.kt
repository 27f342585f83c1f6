/*
 * A one-argument lambda whose case is chosen by d. Mode 0 wraps a SavedStateHandle in a
 * SavedStateViewModel, and mode 1 sets flag c on a NavOptionsBuilder. Modes 2 and 3 return the
 * parent of a destination, or null. Every other mode returns the destination's e.e.
 */
package androidx.navigation.internal

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder

class b(@JvmField val d: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (d) {
        // createSavedStateHandle throws if the extras lack the saved-state registry owner or the
        // view-model store owner.
        0 -> NavBackStackEntryImpl.SavedStateViewModel((p1 as CreationExtras).createSavedStateHandle())
        1 -> {
            (p1 as NavOptionsBuilder).c = true
            // Unit is returned because the lambda must produce a value.
            Unit
        }
        2 -> {
            val destination = p1 as NavDestination
            val parent = destination.f
            // The parent only counts when this destination is its start destination.
            if (parent == null || parent.j.c != destination.e.e) null else parent
        }
        3 -> {
            val destination = p1 as NavDestination
            // This is the same test as mode 2, and a destination with no parent also gives null.
            val parent = destination.f
            if (parent == null || parent.j.c != destination.e.e) null else parent
        }
        else -> (p1 as NavDestination).e.e
        }
    }
}
