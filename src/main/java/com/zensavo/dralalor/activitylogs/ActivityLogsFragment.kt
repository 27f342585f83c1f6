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
import com.uber.autodispose.autoDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityLogsFragment : Fragment(), ActivityLogsContract.View, ClickableViewHolder.OnItemClickListener {
    private val scopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this)
    }
    private val schedulingLauncher: SchedulingActivityLauncher by inject()

    private lateinit var rVActivityLogs: RecyclerView
    private lateinit var listAdapter: ActivityLogsListAdapter
    private var presenter: ActivityLogsPresenter? = null


    /**
     * Only a log with uid -3 reacts to a click, opening the schedules screen; other items and
     * non-log objects are ignored.
     */
    override fun onItemClick(obj: Any) {
        if (obj is ActivityLog) {
            // Skipped when the fragment is detached, since the launcher needs a host activity.
            activity?.let { activity ->
                if (obj.uid == -3) {
                    schedulingLauncher.launchSchedules(activity)
                }
            }
        }
    }

    fun setPresenter(presenter: ActivityLogsPresenter) {
        this.presenter = presenter
    }

    /**
     * The adapter is built only while attached to an activity; if it is not, the list keeps no
     * adapter and listAdapter stays uninitialized.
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

        // Inset updates are delivered on the main thread and disposed with the fragment lifecycle;
        // errors are logged only.
        Observable.create(ViewInsetsHandler(view))
            .u()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(scopeProvider)
            .subscribeObservable({
                Timber.e(it)
            }) {

            }

        return view
    }

    /**
     * Log checking runs only while the screen is resumed; the presenter may still be null if it
     * was never set, in which case nothing starts.
     */
    override fun onResume() {
        super.onResume()
        presenter?.start()
    }

    override fun onPause() {
        super.onPause()
        presenter?.stop()
    }

}
