package com.zensavo.dralalor.map.permanent.zone.cleaningzone

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityPermanentCleaningZoneBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applySystemBarsPadding

/**
 * Hosts PermanentMapCleaningZoneFragment, the creation (zone id -1) or edition of a cleaning zone
 * of the current map, started by the zones screen with the zone's id.
 */
class PermanentMapCleaningZoneActivity : AbsRobotStatusChangedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityPermanentCleaningZoneBinding(ConstraintLayout(this).apply { id = R.id.fl_fragment_container })
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsPadding()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, PermanentMapCleaningZoneFragment(intent.getIntExtra(EXTRA_SELECTED_CLEANING_ZONE_ID, -1)))
                .commit()
        }
    }

    companion object {
        const val EXTRA_SELECTED_CLEANING_ZONE_ID = "EXTRA_SELECTED_CLEANING_ZONE_ID"
    }
}
