/*
 * Shows the map exploration requirements checklist in a dark-themed activity built on
 * AbsRobotStatusChangedActivity. onCreate inflates the view binding, sets it as content, makes
 * sure the requirement fragment is in the container, and then sets the screen's SebAna element
 * type and section label. The companion start method opens the screen from any Context with an
 * explicit intent and no extras.
 */
package com.zensavo.dralalor.mapexploration.requirement

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMapExplorationRequirementBinding

/**
 * Map exploration requirements activity.
 */
class MapExplorationRequirementActivity : AbsRobotStatusChangedActivity() {

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var viewBinding: ActivityMapExplorationRequirementBinding

    override fun isDarkTheme(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMapExplorationRequirementBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        val fragmentManager: FragmentManager = supportFragmentManager
        // After recreation the fragment manager has already restored the fragment, so adding
        // another one here would put a duplicate on top of it.
        if (fragmentManager.findFragmentById(viewBinding.flFragmentContainer.id) == null) {
            val fragment: Fragment = MapExplorationRequirementFragment.newInstance()
            fragmentManager.beginTransaction()
                .replace(viewBinding.flFragmentContainer.id, fragment)
                .commit()
        }

        initSebAnaElement()
    }

    private fun initSebAnaElement() {
        setSebAnaElementType("map_explore_check_requirements")
        setSebAnaSectionLabel("map")
    }

    companion object {

        /**
         * Starts the map exploration requirement activity.
         *
         * @param context Context from which to start the activity
         */
        fun start(context: Context) {
            val intent = Intent(context, MapExplorationRequirementActivity::class.java)
            context.startActivity(intent)
        }
    }
}
