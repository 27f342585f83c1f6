package com.zensavo.dralalor.map.permanent.zone.suggestednogo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity

/**
 * Hosts [SuggestedNoGoZoneFragment] for the map given as [EXTRA_SELECTED_MAP_ID]; the fragment
 * confirms or declines the map's suggested no-go zones and sets the result.
 */
class SuggestedNoGoZoneActivity : AbsDralalorThemeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggested_no_go_zone)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, SuggestedNoGoZoneFragment().apply {
                    arguments = bundleOf(SuggestedNoGoZoneFragment.ARGUMENT_SELECTED_MAP_ID to intent.getLongExtra(EXTRA_SELECTED_MAP_ID, -1L))
                })
                .commit()
        }
        elementType = "map_suggested_no_go_zone"
        sectionLabel = "map"
    }

    companion object {
        const val EXTRA_SELECTED_MAP_ID = "EXTRA_SELECTED_MAP_ID"

        fun startIntent(context: Context, mapId: Long): Intent =
            Intent(context, SuggestedNoGoZoneActivity::class.java).putExtra(EXTRA_SELECTED_MAP_ID, mapId)
    }
}
