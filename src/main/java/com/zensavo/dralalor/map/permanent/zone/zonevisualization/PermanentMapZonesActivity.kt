package com.zensavo.dralalor.map.permanent.zone.zonevisualization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityPermanentZonesBinding
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applySystemBarsPadding

/**
 * Hosts PermanentMapZonesFragment, the zones of one type on the current map (the zone type
 * picker opens it with the chosen type); the map's name is the screen's title.
 */
class PermanentMapZonesActivity : AbsRobotStatusChangedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityPermanentZonesBinding(ConstraintLayout(this).apply { id = R.id.fl_fragment_container })
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsPadding()
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? PermanentMapZonesFragment)?.mapChangeListener = object : PermanentMapZonesFragment.PermanentMapZonesMapChangeListener {
                override fun onMapNameChanged(mapName: String) {
                    title = mapName
                }
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, PermanentMapZonesFragment().apply {
                    arguments = bundleOf(EXTRA_ZONE_TYPE to intent.getSerializableExtra(EXTRA_ZONE_TYPE))
                })
                .commit()
        }
    }

    companion object {
        const val EXTRA_ZONE_TYPE = "EXTRA_ZONE_TYPE"

        fun start(context: Context, zoneType: ZoneType) =
            context.startActivity(Intent(context, PermanentMapZonesActivity::class.java).putExtra(EXTRA_ZONE_TYPE, zoneType))
    }
}
