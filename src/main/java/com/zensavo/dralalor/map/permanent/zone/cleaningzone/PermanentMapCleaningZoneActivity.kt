package com.zensavo.dralalor.map.permanent.zone.cleaningzone

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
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
        // The editor takes its zone's id in its constructor, which the fragment manager can't call when it brings
        // the saved editor back (a rotation): it is built here, from the intent's id, as on a fresh start.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == PermanentMapCleaningZoneFragment::class.java.name) editor() else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityPermanentCleaningZoneBinding(ConstraintLayout(this).apply { id = R.id.fl_fragment_container })
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsPadding()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, editor())
                .commit()
        }
    }

    private fun editor() = PermanentMapCleaningZoneFragment(intent.getIntExtra(EXTRA_SELECTED_CLEANING_ZONE_ID, -1))

    companion object {
        const val EXTRA_SELECTED_CLEANING_ZONE_ID = "EXTRA_SELECTED_CLEANING_ZONE_ID"
    }
}
