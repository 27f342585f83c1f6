/*
 * Shows the locally stored schedules as a list and lets the user create a schedule, open one for
 * editing, or switch one on or off. The fragment is the view side of an MVP contract. A presenter
 * handed in through setPresenter is started on resume, stopped on pause and destroyed with the
 * fragment, and it reports back through updateListOfSchedules and the two error callbacks. Each
 * resume puts the screen into a loading state until the presenter delivers a list, and then
 * checkRecyclerVisibility chooses between the list and the empty-state group.
 */
package com.zensavo.dralalor.scheduling.branerex.scheduleslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.adapter.list.SchedulesListAdapter
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.recyclerview.DividerItemDecoration
import com.zensavo.dralalor.interfaces.ScheduleListActionsInterface
import com.zensavo.dralalor.interfaces.contracts.MySchedulesContract
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleActivity
import com.zensavo.dralalor.singleton.RobotStateManager

class MySchedulesFragment : Fragment(), View.OnClickListener, FamiliarRecyclerView.OnItemClickListener,
    MySchedulesContract.View, ScheduleListActionsInterface {

    private lateinit var groupNoProgram: Group
    private lateinit var pBLoading: ProgressBar
    private lateinit var rVPrograms: FamiliarRecyclerView
    private lateinit var adapter: SchedulesListAdapter
    private lateinit var btnNewProgram: Button
    /**
     * Stays null until setPresenter is called, and every call through it uses ?., so lifecycle and
     * toggle events are silently dropped before then.
     */
    private var mySchedulesPresenter: MySchedulesContract.Presenter? = null

    /**
     * Lets the presenter check whether the fragment is still attached before it pushes results to
     * the views.
     */
    override fun isActive() = isAdded

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_my_schedules, container, false)
        groupNoProgram = view.findViewById(R.id.group_schedules_no_program)
        pBLoading = view.findViewById(R.id.pb_programs_list)

        btnNewProgram = view.findViewById(R.id.btn_schedules_add_program)
        btnNewProgram.setOnClickListener(this)

        rVPrograms = view.findViewById(R.id.rv_programs)
        // The adapter gets this fragment as its action listener, so its toggles come back through
        // onScheduleEnabled and onScheduleDisabled.
        context?.let {
            adapter = SchedulesListAdapter(it, this)
        }

        rVPrograms.layoutManager = LinearLayoutManager(activity)
        rVPrograms.adapter = adapter
        rVPrograms.addItemDecoration(DividerItemDecoration(activity, R.drawable.divider_programs_list))
        rVPrograms.setOnItemClickListener(this)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Hiding both the list and the empty state and disabling the add button on every resume
        // means that returning from NewScheduleActivity shows the spinner until the presenter
        // reloads.
        groupNoProgram.visibility = GONE
        rVPrograms.visibility = GONE
        pBLoading.visibility = VISIBLE
        btnNewProgram.isEnabled = false
        mySchedulesPresenter?.start()
    }

    override fun onPause() {
        super.onPause()
        mySchedulesPresenter?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mySchedulesPresenter?.destroy()
    }

    override fun onClick(view: View) {
        when (view) {
            btnNewProgram -> {
                activity?.let {
                    // Passing null opens the screen for a new schedule, while onItemClick passes
                    // an existing one to edit.
                    NewScheduleActivity.start(it, null)
                }
            }
        }
    }

    /**
     * Open the program, filled with the data of the program (the one you selected)
     */
    override fun onItemClick(familiarRecyclerView: FamiliarRecyclerView, view: View, position: Int) {
        // The position indexes the adapter's own copy of the list made in updateListOfSchedules.
        val program = adapter.schedules[position]
        activity?.let {
            NewScheduleActivity.start(it, program)
        }
    }

    override fun onScheduleEnabled(scheduleId: Int) {
        mySchedulesPresenter?.enableSchedule(scheduleId)
    }

    override fun onScheduleDisabled(scheduleId: Int) {
        mySchedulesPresenter?.disableSchedule(scheduleId)
    }

    private fun checkRecyclerVisibility() {
        val programsListSize = adapter.itemCount
        // With zero items only the empty-state group is shown, and the recycler stays GONE from
        // onResume.
        if (programsListSize == 0) {
            groupNoProgram.visibility = VISIBLE
        } else {
            groupNoProgram.visibility = GONE
            rVPrograms.visibility = VISIBLE
        }
        // Adding a schedule is allowed only once the robot state manager holds a current status,
        // and the spinner is hidden in either case.
        btnNewProgram.isEnabled = RobotStateManager.instance.currentStatus != null
        pBLoading.visibility = GONE
    }

    private fun showErrorDialog(errorLabelResource: Int) {
        CustomSimpleDialog.showAlertDialog(
            activity,
            getString(R.string.error_base_title_label),
            getString(errorLabelResource)
        )
    }

    // region contract MVP
    override fun setPresenter(presenter: MySchedulesContract.Presenter) {
        mySchedulesPresenter = presenter
    }

    override fun updateListOfSchedules(schedules: MutableList<LocalScheduleTask>) {
        // The list is copied so that later changes to the presenter's list do not alter the
        // adapter behind notifyDataSetChanged.
        adapter.schedules = schedules.toMutableList()
        adapter.notifyDataSetChanged()
        checkRecyclerVisibility()
    }

    override fun showEnableErrorResponse() {
        showErrorDialog(R.string.schedules_enable_error)
    }

    override fun showDisableErrorResponse() {
        showErrorDialog(R.string.schedules_disable_error)
    }

    // endregion

    companion object {

        /**
         * The presenter is attached separately through setPresenter.
         */
        fun newInstance() = MySchedulesFragment()
    }
}
