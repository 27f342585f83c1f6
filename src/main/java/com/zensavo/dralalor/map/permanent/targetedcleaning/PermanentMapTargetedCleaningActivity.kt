/*
 * Hosts the targeted cleaning screen. onCreate picks the title from the robot configuration. On a
 * fresh start it then places a PermanentMapTargetedCleaningFragment built from two intent extras:
 * the map id, which defaults to -1, and the initially selected room ids, which default to an empty
 * list. newInstance stores these values under the fragment's own argument keys.
 */
package com.zensavo.dralalor.map.permanent.targetedcleaning

import android.os.Bundle
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMapTargetedCleaningBinding
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applyWindowInsets
import org.koin.android.ext.android.inject

class PermanentMapTargetedCleaningActivity : AbsRobotStatusChangedActivity() {

    private lateinit var viewBinding: ActivityMapTargetedCleaningBinding
    /**
     * Koin resolves the use case only when value is first read in onCreate. Invoking the use case
     * can return null, and a null config leads to the rooms title just as a false flag does.
     */
    private val robotConfigUseCase = inject<GetRobotConfigUseCase>()
    val shouldShowRobotStatus: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMapTargetedCleaningBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applyWindowInsets()

        // Title depend of robot capabilities
        if (robotConfigUseCase.value()?.isObjectRecognitionSupported == true) {
            setTitle(R.string.areas_cleaning_view_title)
        } else {
            setTitle(R.string.rooms_cleaning_screen_title)
        }

        // Added on a fresh start only: a recreation gets the saved fragment back from the
        // fragment manager.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_fragment_container,
                PermanentMapTargetedCleaningFragment.newInstance(
                    intent?.extras?.getLong(EXTRA_SELECTED_MAP_ID, -1L) ?: -1L,
                    intent?.extras?.getIntegerArrayList(EXTRA_INITIAL_SELECTED_ROOM_IDS)?.toList() ?: emptyList()
                ),
                null
            )
            .commit()
        elementType = "map_clean_rooms"
        sectionLabel = "map"
    }

    companion object {
        /**
         * Callers fill these extras. A missing map id reaches the fragment as -1, and missing room
         * ids reach it as an empty list.
         */
        const val EXTRA_SELECTED_MAP_ID = "EXTRA_SELECTED_MAP_ID"
        const val EXTRA_INITIAL_SELECTED_ROOM_IDS = "EXTRA_INITIAL_SELECTED_ROOM_IDS"
    }
}
