/*
 * Displays the schedule list, with an empty-state group, a loading bar and an add button. The
 * presenter drives these views through setSchedules, setLoading, showListView, showNoScheduleView
 * and setAddEnabled. Each resume resets the screen to a loading state and starts the presenter,
 * and each pause stops it. Tapping a row or the add button opens the detail screen. Toggling a
 * schedule goes straight to the presenter's actions dispatcher.
 */
package com.zensavo.dralalor.scheduling.permanentmap.scheduleslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import com.zensavo.dralalor.adapter.list.SchedulesListAdapter
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.recyclerview.DividerItemDecoration
import com.zensavo.dralalor.interfaces.ScheduleListActionsInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailActivity
import com.zensavo.aspitefal.R

class PermanentMapSchedulesListFragment : Fragment(),
    View.OnClickListener, FamiliarRecyclerView.OnItemClickListener,
    PermanentMapSchedulesListContract.View, ScheduleListActionsInterface {

    companion object

    private lateinit var groupNoProgram: Group // Layout - Group that shows "No program" message
    private lateinit var pbLoading: ProgressBar // ProgressBar used to show the loading
    private lateinit var btnNewProgram: Button // Button that allow the user to create a new program
    private lateinit var rvPrograms: FamiliarRecyclerView // List of programs

    private lateinit var adapter: SchedulesListAdapter // List of programs adapter

     /**
      * The activity assigns this directly, or setPresenter sets it. Every use goes through ?., so
      * lifecycle callbacks do nothing while it is null.
      */
     var presenter: PermanentMapSchedulesListPresenter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_permanent_map_schedules_list, container, false)

        // Menu - button and containers
        groupNoProgram = rootView.findViewById(R.id.group_schedules_no_program) // Layout - Group that shows "No program" message
        pbLoading = rootView.findViewById(R.id.pb_programs_list) // ProgressBar used to show the loading

        btnNewProgram = rootView.findViewById(R.id.btn_schedules_add_program) // Button that allow the user to create a new program
        btnNewProgram.setOnClickListener(this)

        // List of programs
        rvPrograms = rootView.findViewById(R.id.rv_programs)


        context?.let {
            // The adapter gets this fragment as its ScheduleListActionsInterface, so row toggles
            // arrive in onScheduleEnabled and onScheduleDisabled below.
            adapter = SchedulesListAdapter(it, this)
        }
        val linearLayoutManager = LinearLayoutManager(activity)

        rvPrograms.layoutManager = linearLayoutManager
        rvPrograms.adapter = adapter
        rvPrograms.addItemDecoration(DividerItemDecoration(activity, R.drawable.divider_programs_list))
        rvPrograms.setOnItemClickListener(this)

        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        // The alerts data source is released only on destroy, not on pause, so it lasts across
        // pause and resume cycles.
        presenter?.alertsDataSource?.destroy()
    }

    override fun onPause() {
        super.onPause()
        presenter?.stop()
    }


    override fun onResume() {
        super.onResume()

        // On every resume, the list and the empty view are hidden, the spinner is shown and adding
        // is blocked. They stay that way until the presenter calls the setters below.
        groupNoProgram.visibility = View.GONE
        rvPrograms.visibility = View.GONE
        pbLoading.visibility = View.VISIBLE
        btnNewProgram.isEnabled = false

        presenter?.start()
    }

    fun showErrorDialog(msg: Int) {
        CustomSimpleDialog.showAlertDialog(activity,
            getString(R.string.error_base_title_label),
            getString(msg)
        )
    }

    override fun onItemClick(familiarRecyclerView: FamiliarRecyclerView, view: View, itemIndex: Int) {
        // An index of -1 gives a null schedule, the same argument the add button passes. Any other
        // index, say 3, opens adapter.schedules[3].
        val schedule = if (itemIndex == -1) null else adapter.schedules[itemIndex]
        activity?.let {
            PermanentMapScheduleDetailActivity.start(it, schedule)
        }
    }

    override fun setPresenter(presenter: PermanentMapSchedulesListContract.Presenter) {
        // This cast throws ClassCastException for any other Presenter implementation.
        this.presenter = presenter as PermanentMapSchedulesListPresenter
    }

    /**
     * This is true only while the fragment is added to an activity.
     */
    override fun isActive() = isAdded

    /** Shows the schedules, each with its map when the map is among [maps]. */
    fun setSchedules(schedules: List<LocalScheduleTask>, maps: List<PolygonGlobalMap>) {
        // Both arguments are copied into new mutable lists, so later changes the adapter makes do
        // not touch the caller's lists.
        adapter.schedules = schedules.toMutableList()
        adapter.maps = maps.toMutableList()
        adapter.notifyDataSetChanged()
    }

    /**
     * This reflects the schedules from the last setSchedules call.
     */
    fun isListEmpty() = adapter.schedules.isEmpty()

    /**
     * Only the empty-state group and the list are switched here. The spinner and the add button
     * are controlled separately through setLoading and setAddEnabled.
     */
    fun showNoScheduleView() {
        groupNoProgram.visibility = View.VISIBLE
        rvPrograms.visibility = View.GONE
    }

    fun showListView() {
        groupNoProgram.visibility = View.GONE
        rvPrograms.visibility = View.VISIBLE
    }

    fun setAddEnabled(enabled: Boolean) {
        btnNewProgram.isEnabled = enabled
    }

    fun setLoading(loading: Boolean) {
        pbLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onScheduleEnabled(scheduleId: Int) {
        // With no presenter or dispatcher, nothing is sent and the row's spinner stays.
        presenter?.actionsDispatcher?.enableSchedule(scheduleId)
    }

    override fun onScheduleDisabled(scheduleId: Int) {
        presenter?.actionsDispatcher?.disableSchedule(scheduleId)
    }

    override fun onClick(v: View) {
        // The comparison is by identity, and the add button is the only view registered with this
        // listener.
        if (v === btnNewProgram) {
            activity?.let {
                PermanentMapScheduleDetailActivity.start(it, null)
            }
        }
    }
}
