/*
 * Shows the scheduling navigation graph in the base activity's container, as navigation tab 2. On
 * create it adds a NavHostFragment only when the container is empty, then sets the section label
 * and element type.
 */
package com.zensavo.dralalor.scheduling.seb

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsNavigationActivity

class SebSchedulesActivity : AbsNavigationActivity() {

    override fun getNavigationTabIndex(): Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findOrCreateFragment(R.id.fl_abs_navigation_container)
        initSebAnaElement()
    }

    private fun findOrCreateFragment(@IdRes fragmentId: Int) {
        val fragment = getFragmentById(fragmentId)
        // After recreation the fragment manager restores the existing host, so adding another
        // would stack a second one.
        if (fragment == null) {
            val host = NavHostFragment.create(R.navigation.nav_graph_scheduling)
            // Making the host the primary navigation fragment lets it receive system Back presses.
            supportFragmentManager.beginTransaction()
                    .add(fragmentId, host)
                    .setPrimaryNavigationFragment(host)
                    .commit()
        }
    }

    private fun getFragmentById(@IdRes containerId: Int): Fragment? =
            supportFragmentManager.findFragmentById(containerId)

    private fun initSebAnaElement() {
        setSebAnaSectionLabel("schedule")
        setSebAnaElementType("schedule_main")
    }

    companion object {

        /**
         * Launches this screen with an explicit intent carrying no extras.
         */
        fun start(context: Context) = context.startActivity(
                Intent(context, SebSchedulesActivity::class.java))
    }
}
