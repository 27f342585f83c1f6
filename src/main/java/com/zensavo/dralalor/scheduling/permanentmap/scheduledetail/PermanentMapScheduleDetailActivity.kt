/*
 * Opens a screen that creates a schedule or edits one, depending on whether a LocalScheduleTask is
 * passed in. start() puts the optional task into the intent, and onCreate reads it back under the
 * same key. onCreate then hands the task to PermanentMapScheduleDetailFragment as a parcelable
 * argument. The same null check picks the subtitle and the analytics element type: null means
 * creation and non-null means edit.
 */
package com.zensavo.dralalor.scheduling.permanentmap.scheduledetail

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.databinding.ActivityPermanentMapScheduleDetailBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.setupRootView

class PermanentMapScheduleDetailActivity : AbsRobotStatusChangedActivity() {

    private lateinit var viewBinding: ActivityPermanentMapScheduleDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityPermanentMapScheduleDetailBinding.inflate(
            layoutInflater
        )
        setContentView(viewBinding.root)

        val toolbar = viewBinding.root
        setupRootView(toolbar)

        // When start() got a null schedule, no extra exists and get returns null. The nullable
        // cast turns that into creation mode instead of failing.
        val scheduleToEdit: LocalScheduleTask? = intent?.extras?.get(EXTRA_SCHEDULE_TO_EDIT) as LocalScheduleTask?

        val currentScheduleDetailFragment = supportFragmentManager.findFragmentById(viewBinding.secondFrame.id)
        // The fragment is built only on first creation. After recreation the restored fragment
        // keeps its original arguments.
        if (currentScheduleDetailFragment == null) {
            val fragment = PermanentMapScheduleDetailFragment()
            val arguments = Bundle()
            // A null schedule is stored as a null parcelable, so the fragment sees the same
            // creation-versus-edit state as the activity.
            arguments.putParcelable(
                EXTRA_SCHEDULE_TO_EDIT,
                scheduleToEdit
            )
            fragment.arguments = arguments

            supportFragmentManager.beginTransaction().run {
                add(viewBinding.secondFrame.id, fragment)
                commit()
            }
        }

        // The first title is the fixed schedules menu label, and the second tells creation apart
        // from edition.
        setActionBarTitles(
            getString(R.string.menu_schedules_label_title),
            getString(
                if (scheduleToEdit != null) R.string.schedules_edition_navigationbar_title
                else R.string.schedules_creation_navigationbar_title
            )
        )

        val isEdit = scheduleToEdit != null
        sectionLabel = ANALYTICS_CATEGORY
        elementType =
            if (isEdit) {
                "schedule_edit"
            } else {
                "schedule_create"
            }
    }

    fun isRobotStatusRequired() = true

    companion object {
        fun start(context: FragmentActivity, scheduleToEdit: LocalScheduleTask?) {
            val intent = Intent(context, PermanentMapScheduleDetailActivity::class.java)
            // The extra is left out entirely for a new schedule, so onCreate reads null back.
            scheduleToEdit?.let {
                intent.putExtra(EXTRA_SCHEDULE_TO_EDIT, scheduleToEdit)
            }
            context.startActivity(intent)
        }

        /**
         * The same key is used for the intent extra and the fragment argument.
         */
        private const val EXTRA_SCHEDULE_TO_EDIT = "argument_schedule_to_edit"
        private const val ANALYTICS_CATEGORY = "schedule"

    }
}
