package com.zensavo.dralalor.map.permanent.zone.nomopzone

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityPermanentNoMopZoneBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applySystemBarsPadding

/**
 * Hosts PermanentMapNoMopZoneFragment, the creation (zone id -1) or edition of a no-mop zone of
 * the current map, started by the zones screen with the zone's id (handed to the fragment).
 */
class PermanentMapNoMopZoneActivity : AbsRobotStatusChangedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityPermanentNoMopZoneBinding(ConstraintLayout(this).apply { id = R.id.fl_fragment_container })
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsPadding()
        if (savedInstanceState == null) {
            val zoneId = intent.getIntExtra(NoMopZoneEditionConstants.BUNDLE_PERMANENT_NO_MOP_ZONE, -1)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, PermanentMapNoMopZoneFragment().apply {
                    arguments = bundleOf(NoMopZoneEditionConstants.BUNDLE_PERMANENT_NO_MOP_ZONE to zoneId)
                })
                .commit()
        }
    }
}
