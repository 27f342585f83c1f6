/*
 * Hosts the scheduling navigation graph in the shared navigation container and sets the analytics
 * labels for this screen. It adds the NavHostFragment only when the container is still empty.
 */
package com.zensavo.dralalor.scheduling.common

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.aspitefal.R

class CommonSchedulesActivity : AbsNavigationActivity() {

    override fun getNavigationTabIndex() = initialMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After the activity is recreated, the fragment manager restores the earlier host into the
        // container, so adding another here would put a second host on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fl_abs_navigation_container) == null) {
            val navHostFragment = NavHostFragment.create(R.navigation.nav_graph_scheduling)
            supportFragmentManager.beginTransaction().run {
                add(R.id.fl_abs_navigation_container, navHostFragment)
                show(navHostFragment)
                // The primary navigation fragment takes the back press, so the host's pages go back within it
                setPrimaryNavigationFragment(navHostFragment)
                commit()
            }
        }

        // These labels are set on every creation, including restored ones, because they are not
        // inside the empty-container check.
        sectionLabel = ANALYTICS_CATEGORY
        elementType = "schedule_main"
    }

    companion object {
        const val ANALYTICS_CATEGORY = "schedule"
        const val initialMode = 2
    }
}
