/*
 * Shows the robot's activity logs as a RecyclerView list and forwards onResume and onPause to the
 * presenter's start and stop. The presenter pushes data back through updateLogs, which copies each
 * day's list into the adapter and scrolls to the end. A click on an item whose uid is -3 opens the
 * schedules screen. Window inset changes are observed until the lifecycle scope ends.
 */
package com.zensavo.dralalor.activitylogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.insets.ViewInsetsHandler
import com.zensavo.dralalor.adapter.list.ActivityLogsListAdapter
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.scheduling.SchedulingActivityLauncher
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityLogsFragment : Fragment(), ActivityLogsContract.View, ClickableViewHolder.OnItemClickListener {
    private val scopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this)
    }
    private val schedulingLauncher: SchedulingActivityLauncher by inject()

    internal lateinit var rVActivityLogs: RecyclerView
    internal var listAdapter: ActivityLogsListAdapter? = null
    private var presenter: ActivityLogsContract.Presenter? = null


    /**
     * Other item types, other uids, or a click while detached from an activity do nothing.
     */
    override fun onItemClick(item: Any) {
        if (item is ActivityLog) {
            activity?.let { activity ->
                if (item.uid == -3) {
                    schedulingLauncher.launchSchedules(activity)
                }
            }
        }
    }

    override fun setPresenter(presenter: ActivityLogsContract.Presenter) {
        this.presenter = presenter
    }

    override fun isActive(): Boolean = isAdded

    /**
     * Shows the logs, one section a day, and moves the list to its last row (the step that
     * `app.ble.scan.TaskDispatcher` case 18 holds).
     */
    fun updateLogs(logs: Array<List<ActivityLog>>) {
        listAdapter?.let { adapter ->
            adapter.items = Array(logs.size) { logs[it].toMutableList<Any>() }
            adapter.notifyDataSetChanged()
        }
        // This needs onCreateView to have run, or the lateinit list throws. With 5 items it
        // scrolls to 4. With no adapter it falls back to 1 - 1 = 0, and an empty adapter gives -1.
        rVActivityLogs.scrollToPosition((listAdapter?.itemCount ?: 1) - 1)
    }

    /**
     * The adapter is built only while attached to an activity; if it is not, the list keeps no
     * adapter and listAdapter stays null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_activity_logs, container, false)
        this.rVActivityLogs = view.findViewById(R.id.rv_home_activity_logs)

        activity?.let {
            if (activity?.supportFragmentManager != null) {
                this.listAdapter = ActivityLogsListAdapter(it, this)
                this.rVActivityLogs.layoutManager = LinearLayoutManager(it)
                this.rVActivityLogs.adapter = this.listAdapter
            }
        }

        // Inset values are deduplicated and delivered on the main thread. autoDispose ends the
        // subscription at the matching lifecycle event. Errors are only logged, and emitted values
        // are ignored here.
        Observable.create(ViewInsetsHandler(view))
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribeObservable({
                Timber.e(it)
            }) {

            }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Log checking runs only while the fragment is resumed.
        presenter?.start()
    }

    override fun onPause() {
        super.onPause()
        presenter?.stop()
    }

}
