package com.zensavo.dralalor.map.permanent.zone.nogozone

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityPermanentNoGoZoneBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applySystemBarsPadding

/**
 * Hosts PermanentMapNoGoZoneFragment, the creation (zone id -1) or edition of a no-go zone
 * of the current map, started by the zones screen with the zone's id (the fragment reads it from this intent).
 */
class PermanentMapNoGoZoneActivity : AbsRobotStatusChangedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityPermanentNoGoZoneBinding(ConstraintLayout(this).apply { id = R.id.fl_fragment_container })
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsPadding()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, PermanentMapNoGoZoneFragment())
                .commit()
        }
    }
}
