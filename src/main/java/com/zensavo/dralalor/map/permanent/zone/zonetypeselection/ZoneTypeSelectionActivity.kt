package com.zensavo.dralalor.map.permanent.zone.zonetypeselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityZoneTypeSelectionBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applySystemBarsPadding

/**
 * Hosts ZoneTypeSelectionFragment, the choice of the zone type to edit on the current map (the
 * edition screens' zones button).
 */
class ZoneTypeSelectionActivity : AbsRobotStatusChangedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityZoneTypeSelectionBinding(ConstraintLayout(this).apply { id = R.id.fl_fragment_container })
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsPadding()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, ZoneTypeSelectionFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, ZoneTypeSelectionActivity::class.java))
    }
}
