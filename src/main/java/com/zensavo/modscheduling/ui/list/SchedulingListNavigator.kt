/*
 * Runs one of two navigation actions for the list fragment, chosen by mode.
 */
package com.zensavo.modscheduling.ui.list

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import java.util.UUID

// mode 0: requests the configuration screen for a new schedule, otherwise: navigates to the given directions.
internal class SchedulingListNavigator(val fragment: SchedulingListFragment, val mode: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                // Each request gets a fresh random id for the new schedule, and the directions are
                // pushed to the fragment's navigationRelay; the other mode navigates with the nav
                // controller directly.
                val scheduleId = UUID.randomUUID().toString()
                val directions = SchedulingListFragmentDirections.actionSchedulingListFragmentToSchedulingConfigurationFragment(scheduleId)
                fragment.navigationRelay.accept(directions)
            }
            else -> {
                val directions = argument as NavDirections
                fragment.findNavController().navigate(directions)
            }
        }
        return Unit
    }
}
