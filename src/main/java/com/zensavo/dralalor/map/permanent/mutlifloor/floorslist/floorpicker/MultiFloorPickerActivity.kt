/*
 * Hosts the floor picker fragment on a dark-themed screen. Callers start it through their own
 * result launcher. On a click, the fragment sets RESULT_OK with the chosen map id under
 * MULTI_FLOOR_RESULT_MAP_ID_EXTRA and then finishes the activity.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity

class MultiFloorPickerActivity : AbsRobotStatusChangedActivity() {

    companion object {

        const val MULTI_FLOOR_RESULT_MAP_ID_EXTRA = "multi_floor_map_id_extra"

        /**
         * context is used only to build the explicit intent. The launcher must already be
         * registered by the caller, which receives the result.
         */
        fun startActivityForResult(context: Activity, activityResultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, MultiFloorPickerActivity::class.java)
            activityResultLauncher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_floor_list)
        // Runs on every onCreate, so after recreation a fresh fragment replaces any fragment
        // restored from saved state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_container, MultiFloorPickerFragment.newInstance())
            .commit()

        initSebAnaElement()
    }

    private fun initSebAnaElement() {
    }

    override fun isDarkTheme(): Boolean {
        return true
    }
}
