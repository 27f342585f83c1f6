package com.zensavo.dralalor.map.permanent.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMultiMapListBinding
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.UpdateMapNameUseCase
import com.zensavo.modcore.ui.extension.applySystemBarsPadding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * Hosts PermanentMapEditionFragment, the edition of the robot's current map.
 */
class PermanentMapEditionActivity : AbsRobotStatusChangedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityMultiMapListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsPadding()
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? PermanentMapEditionFragment)?.stateListener = { mapName -> title = mapName }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, PermanentMapEditionFragment())
                .commit()
        }
    }

    /**
     * Renames the edited map, the robot's current one, to [newMapName]; a failure is logged.
     */
    fun renameMap(newMapName: String) {
        val getCurrentMapId: GetCurrentMapIdUseCase = get()
        val updateMapName: UpdateMapNameUseCase = get()
        lifecycleScope.launch {
            runCatching { updateMapName(getCurrentMapId(), newMapName) }.onFailure { Timber.e(it) }
        }
    }

    companion object {
        private const val EXTRA_FLOOR_ID = "FLOOR_ID"

        /** Opens the edition of the current map; [floorId] names the floor chosen to edit. */
        fun start(context: Context, floorId: Long? = null) = context.startActivity(
            Intent(context, PermanentMapEditionActivity::class.java).putExtra(EXTRA_FLOOR_ID, floorId)
        )
    }
}
