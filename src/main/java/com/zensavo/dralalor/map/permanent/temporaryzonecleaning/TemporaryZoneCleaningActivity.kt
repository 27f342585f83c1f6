/*
 * Hosts the dark-themed screen for cleaning a temporary zone on one map, identified by the map id
 * passed in the starting intent. Callers use the companion entry points: one launches through an
 * ActivityResultLauncher so the caller gets a result back, the other starts the screen without a
 * result. Both build the same intent carrying the map id. On creation the activity inflates its
 * layout, puts a TemporaryZoneCleaningFragment for that map id in the container, and sets the
 * title and the SebAna element type and section label.
 */
package com.zensavo.dralalor.map.permanent.temporaryzonecleaning

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMapTemporaryZoneCleaningBinding

/**
 * Take as extra [EXTRA_SELECTED_MAP_ID]
 */
internal class TemporaryZoneCleaningActivity : AbsRobotStatusChangedActivity() {

    companion object {
        private const val EXTRA_SELECTED_MAP_ID = "EXTRA_SELECTED_MAP_ID"

        /**
         * Launching through the launcher delivers this activity's result to the caller; start
         * below gives no result.
         */
        fun startActivityForResult(
            activity: Activity,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            selectedMapId: Long,
        ) {
            val intent = getStarterIntent(activity, selectedMapId)
            activityResultLauncher.launch(intent)
        }

        fun start(requireContext: Context, selectedMapId: Long) {
            requireContext.startActivity(getStarterIntent(requireContext, selectedMapId))
        }

        /**
         * Shared by both entry points so the extra key and type always match what onCreate reads
         * back with getLong.
         */
        private fun getStarterIntent(
            activity: Context,
            selectedMapId: Long,
        ): Intent {
            return Intent(activity, TemporaryZoneCleaningActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_MAP_ID, selectedMapId)
            }
        }
    }

    override fun isDarkTheme() = true

    private lateinit var viewBinding: ActivityMapTemporaryZoneCleaningBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMapTemporaryZoneCleaningBinding.inflate(layoutInflater)
        // The content view must be set before the transaction below, because the fragment
        // container lives in this layout; a missing extra or intent falls back to -1 as the map
        // id.
        setContentView(viewBinding.root)

        // initialize TemporaryZoneCleaningFragment
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_fragment_container,
                TemporaryZoneCleaningFragment.newInstance(
                    selectedMapId = intent?.extras?.getLong(EXTRA_SELECTED_MAP_ID, -1) ?: -1,
                )
            ).commit()
        setScreenTitles(getString(R.string.spot_cleaning_spot_title))
        initSebAnaElement()
    }

    private fun initSebAnaElement() {
        setSebAnaElementType("map_clean_spot")
        setSebAnaSectionLabel("map")
    }
}
