/*
 * Hosts NewScheduleFragment for either creating or editing a cleaning schedule. The mode depends
 * on whether an existing LocalScheduleTask came in the launching intent. start() is the entry
 * point and adds that extra only when a schedule is given. onCreate reads the extra back, reuses
 * or creates the fragment, and sets the action bar titles and the SebAna section and element type
 * to match the mode.
 */
package com.zensavo.dralalor.scheduling.branerex.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.databinding.ActivityNewScheduleBinding

class NewScheduleActivity : AbsRobotStatusChangedActivity() {

    private lateinit var viewBinding: ActivityNewScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityNewScheduleBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // A missing extra leaves this null. Null selects create mode for the fragment, the
        // navigation bar title and the SebAna element type alike.
        val scheduleToEdit =
            intent?.extras?.get(ARGUMENT_SCHEDULE_TO_EDIT) as LocalScheduleTask?

        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager has already restored the fragment into the
        // container. A new instance is created and committed only when the container is empty, so
        // the restored fragment and its state are not replaced.
        val fragment =
            fragmentManager.findFragmentById(viewBinding.flNewScheduleContainer.id)
                ?: NewScheduleFragment.newInstance(scheduleToEdit)
                    .also { setupInitialFragment(fragmentManager, it) }

        val subTitle = getString(R.string.menu_schedules_label_title)
        val tagTitle = getString(
            if (scheduleToEdit != null) R.string.schedules_edition_navigationbar_title
            else R.string.schedules_creation_navigationbar_title
        )
        setActionBarTitles(subTitle, tagTitle)
        initSebAnaElement(scheduleToEdit != null)
    }

    /**
     * The element type reflects the mode. For example, opening an existing schedule reports
     * schedule_edit and a new one reports schedule_create, both under the section label schedule.
     */
    private fun initSebAnaElement(isEditMode: Boolean) {
        setSebAnaSectionLabel("schedule")
        val elementType =
            if (isEditMode) "schedule_edit"
            else "schedule_create"
        setSebAnaElementType(elementType)
    }

    /**
     * replace keeps the container holding only this one fragment. It is called only on first
     * creation, from the also block above.
     */
    private fun setupInitialFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction()
            .replace(viewBinding.flNewScheduleContainer.id, fragment)
            .commit()
    }

    /**
     * Answers the base activity's dark-theme hook with true for this screen.
     */
    override fun isDarkTheme(): Boolean = true

    companion object {
        private const val ARGUMENT_SCHEDULE_TO_EDIT = "argument_schedule_to_edit"

        fun start(context: Context, scheduleToEdit: LocalScheduleTask?) {
            val intent = Intent(context, NewScheduleActivity::class.java)
            // Only a non-null schedule is put in the intent. The key is private to this class, so
            // callers can pass a schedule only through this method.
            scheduleToEdit?.let { intent.putExtra(ARGUMENT_SCHEDULE_TO_EDIT, it) }
            context.startActivity(intent)
        }
    }
}
