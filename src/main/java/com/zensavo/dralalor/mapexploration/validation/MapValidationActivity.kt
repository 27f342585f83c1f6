/*
 * Hosts one validation fragment for a map handed over in the launch intent, on a dark theme with
 * no up navigation and fixed titles. start() stores the map under a private extra key, and
 * onCreate reads it back only when the fragment container is still empty. Launching the activity
 * without that extra makes onCreate throw.
 */
package com.zensavo.dralalor.mapexploration.validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMapValidationBinding
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

class MapValidationActivity : AbsRobotStatusChangedActivity() {

    private lateinit var viewBinding: ActivityMapValidationBinding

    override fun isDarkTheme(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMapValidationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        supportActionBar?.let { actionBar ->
            actionBar.setHomeButtonEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        val fragmentManager = supportFragmentManager
        // Builds the fragment only when the container is empty, so a recreated activity keeps the
        // fragment the fragment manager restored instead of replacing it with a new instance.
        if (fragmentManager.findFragmentById(viewBinding.flFragmentContainer.id) == null) {
            val mapValidationFragment: Fragment = MapValidationFragment.newInstance(
                intent?.extras?.getParcelable<PermanentGlobalMap>(ARGUMENT_INPUT_GLOBAL_MAP)
                    ?: throw IllegalStateException(
                        "input global is null or invalid, use MapValidationActivity.start() to launch this activity."
                    )
            )

            supportFragmentManager
                .beginTransaction()
                .replace(viewBinding.flFragmentContainer.id, mapValidationFragment)
                .commit()
        }

        setTitles(
            getString(R.string.map_edit_title_rendering),
            getString(R.string.map_edit_validation_title)
        )

        // Tags this screen with a fixed element type and section label through methods inherited
        // from the base activity.
        initSebAnaElement()
    }

    private fun initSebAnaElement() {
        setSebAnaElementType("map_confirmation")
        setSebAnaSectionLabel("map")
    }

    companion object {
        private const val ARGUMENT_INPUT_GLOBAL_MAP = "argument_input_global_map"

        fun start(
            context: Context,
            globalMap: PermanentGlobalMap
        ) {
            val intent = Intent(context, MapValidationActivity::class.java)
            // Uses the same key that onCreate reads, so this is the only path here that supplies
            // the map.
            intent.putExtra(ARGUMENT_INPUT_GLOBAL_MAP, globalMap)
            context.startActivity(intent)
        }
    }
}
