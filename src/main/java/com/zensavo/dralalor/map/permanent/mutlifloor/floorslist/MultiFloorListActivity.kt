/*
 * Hosts the multi-floor list screen. On creation it sets its layout, places a new
 * MultiFloorListFragment in the container, and tags the screen with the SebAna element type and
 * section label.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity

class MultiFloorListActivity : AbsRobotStatusChangedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_floor_list)

        val fragment = MultiFloorListFragment.newInstance()
        // With replace, any fragment already in fl_fragment_container is removed. Without a back
        // stack entry, Back leaves the activity rather than emptying the container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, fragment)
                .commit()

        initSebAnaElement()
    }

    private fun initSebAnaElement() {
        setSebAnaElementType("map_manage_multi_floors")
        setSebAnaSectionLabel("map")
    }

    /**
     * Overrides the base activity's theme hook so that it always answers true.
     */
    override fun isDarkTheme(): Boolean {
        return true
    }

    companion object {
        /**
         * Builds an explicit Intent with no extras, so the screen needs no arguments from its
         * caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MultiFloorListActivity::class.java))
        }
    }
}
