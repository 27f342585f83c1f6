/*
 * Shows the map exploration advice screen in a permanently dark theme. The companion start
 * launches it from any context with an explicit intent. onCreate inflates the layout, puts one
 * advice fragment in its container, and then hands a section label and element type to the base
 * class.
 */
package com.zensavo.dralalor.mapexploration.advice

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMapExplorationAdviceBinding

@Suppress("TooManyFunctions")
class MapExplorationAdviceActivity : AbsRobotStatusChangedActivity() {

    private lateinit var viewBinding: ActivityMapExplorationAdviceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMapExplorationAdviceBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // On recreation the fragment manager restores the earlier fragment into the container, so
        // a new one is committed only on first creation; replacing it again would drop the
        // restored fragment's state.
        if (supportFragmentManager.findFragmentById(viewBinding.flFragmentContainer.id) == null) {
            val fragment = MapExplorationAdviceFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(viewBinding.flFragmentContainer.id, fragment).commit()
        }
        initSebAnaElement()
    }

    private fun initSebAnaElement() {
        setSebAnaSectionLabel("map")
        setSebAnaElementType("map_explore_requirements")
    }

    // Always dark
    override fun isDarkTheme(): Boolean = true

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MapExplorationAdviceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
