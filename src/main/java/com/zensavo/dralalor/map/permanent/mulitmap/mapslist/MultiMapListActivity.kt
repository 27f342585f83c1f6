package com.zensavo.dralalor.map.permanent.mulitmap.mapslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMultiMapListBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.setUpRootView

class MultiMapListActivity : AbsRobotStatusChangedActivity() {

    private lateinit var viewBinding: ActivityMultiMapListBinding

    /**
     * This screen follows robot status changes.
     */
    override fun isRobotStatusEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMultiMapListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.setUpRootView()

        // Replacing the container shows only this list fragment, even when the screen is created
        // again.
        val fragment = MultiMapListFragment()
        this@MultiMapListActivity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_fragment_container, fragment)
            .commit()

        // These names are set after the view and fragment are ready, once per creation.
        setSebAnaElementType("map_manage_multi_maps")

        setSebAnaSectionLabel("map")
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the list of the robot's maps. */
        fun start(context: Context) = context.startActivity(Intent(context, MultiMapListActivity::class.java))
    }
}
