package com.zensavo.dralalor.singleton

import android.content.Context
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.communication.receivers.results.ActivityLogsActionsResultReceiver
import com.zensavo.dralalor.data.RealmMapper
import com.zensavo.dralalor.data.model.CacheRobotActivityLog
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.interfaces.RobotActivityLogsChangedInterface
import com.zensavo.dralalor.interfaces.results.ActivityLogActionsResultInterface
import com.jakewharton.rxrelay2.BehaviorRelay
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import java.util.Calendar
import java.util.LinkedList

class RobotActivityLogsManager constructor(context: Context) : ActivityLogActionsResultInterface {

    val context: Context
    private val realmConfiguration by lazy { RealmConfig.getDefaultConfiguration(this.context) }
    private val activityLogsRelay: BehaviorRelay<Array<List<ActivityLog>>> = BehaviorRelay.create()
    var presenter: RobotActivityLogsChangedInterface? = null
    var lastLog: ActivityLog? = null
    var resultReceiver: ActivityLogsActionsResultReceiver? = null

    init {
        this.context = context
    }

    /**
     * Reloads the logs of the three most recent days, publishes them grouped by day
     * and removes the older cached logs
     */
    fun refreshLogs() {
        // Newest first, so the loop below meets the most recent days before older ones.
        val logsRealm = getRealm()
        val allRobotActivityLogs = logsRealm.where(CacheRobotActivityLog::class.java)
                .sort("mDayId", Sort.DESCENDING, "mRobotDate", Sort.DESCENDING)
                .findAll()

        val nbDays = 3
        val cal: Calendar = Calendar.getInstance()

        val logListLimited = ArrayList<ActivityLog>()
        val logIterator = allRobotActivityLogs.iterator()
        if(logIterator.hasNext()) {
            val activityLog = RealmMapper.map(activityLog = logIterator.next())
            logListLimited.add(activityLog)
            var currentKey = activityLog.dateKey
            // Each day change lowers count. With 3, logs are kept through the third distinct
            // dateKey, and the loop stops on the first log of a fourth day.
            var count = nbDays
            while (logIterator.hasNext()) {
                val activityLogIterator = RealmMapper.map(activityLog = logIterator.next())
                if (activityLogIterator.dateKey != currentKey) {
                    count--
                }
                if (count == 0) {
                    break
                }
                currentKey = activityLogIterator.dateKey
                logListLimited += activityLogIterator
            }
        }
        if(logListLimited.isNotEmpty()) {
            // The oldest kept log sets the cutoff. Every cached log strictly before it is deleted
            // asynchronously.
            val lastDate = logListLimited.last().robotDate
            cal.time = lastDate.time
            logsRealm.executeTransactionAsync(
                    { realm ->
                        // Removes the cached logs older than the oldest kept one
                        realm.where(CacheRobotActivityLog::class.java).findAll()
                                .filter { RealmMapper.map(activityLog = it).robotDate.before(cal) }
                                .forEach { RealmObject.deleteFromRealm(it) }
                    },
                    { logsRealm.close() }, { logsRealm.close() })
        } else {
            logsRealm.close()
        }
        val sortedLogList = logListLimited.toList().sorted()
        val groupedByDayLogList: LinkedList<MutableList<ActivityLog>> =
                LinkedList<MutableList<ActivityLog>>()

        var currentList: MutableList<ActivityLog> = mutableListOf()
        // -1 is never a DAY_OF_YEAR value (1 to 366), so it marks "no day seen yet". The current
        // group is closed each time the day changes.
        sortedLogList.fold(-1) { currentDay, log ->
            val logDay = log.robotDate[Calendar.DAY_OF_YEAR]
            if (currentDay == -1) { // first log
                // nothing to close yet
            } else if (logDay != currentDay) {
                groupedByDayLogList.addLast(currentList)
                currentList = mutableListOf()
            }
            currentList.add(log)
            logDay
        }
        // Closes the last group. With no logs, this publishes a single empty group.
        groupedByDayLogList.addLast(currentList)

        val finalList: Array<List<ActivityLog>> = groupedByDayLogList.toTypedArray()
        activityLogsRelay.accept(finalList)

        // The presenter is updated only when the newest log's message differs from the last one
        // sent. It receives a copy of the published array.
        presenter?.run {
            var updated = false
            if (logListLimited.isNotEmpty()) {
                logListLimited.sort()
                val lastLogLimited = logListLimited.last()
                if (lastLogLimited.message != lastLog?.message) {
                    updated = true
                }
            }
            if (updated) {
                lastLog = logListLimited.last()
                presenter?.updateLogs(finalList.copyOf())
            }
        }
    }

    /**
     * To access to Realm
     *
     * @return The Realm instance to query
     */
    private fun getRealm(): Realm {
        // Opens a Realm instance on the lazily built default configuration on every call.
        return realmConfiguration.let { realmConfig -> Realm.getInstance(realmConfig) }
    }

    /**
     * Save Robot Logs in db; once stored, they are published to the shown screen
     *
     * @param logs List of ActivityLog to save
     */
    fun saveLogs(logs: List<ActivityLog>) {
        if (logs.isEmpty()) {
            val logsRealm = getRealm()
            logsRealm.executeTransactionAsync({ realm -> realm.delete(CacheRobotActivityLog::class.java) },
                    { logsRealm.close(); notifyListeners() }, { logsRealm.close() })
        } else {
            val logsRealm = getRealm()
            logsRealm.executeTransactionAsync({ realm -> run {
                    // Only the logs dated from the robot's pairing (its install date) to tomorrow are stored
                    val installDate = GSGenericPrefHelper.getPrefs().getLong("install_date_in_millis", 0L)
                    val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
                    for (log in logs) {
                        if (log.robotDate.timeInMillis > installDate && log.robotDate.before(tomorrow)) realm.insertOrUpdate(log.cache())
                    }
                }}, { logsRealm.close(); notifyListeners() }, { logsRealm.close() })
        }
    }

    /**
     * Publishes the cached logs again, once they have changed
     */
    fun notifyListeners() {
        refreshLogs()
    }

    /**
     * Forgets the last log sent to the screen; the cached logs stay
     */
    fun logOutRobot() {
        lastLog = null
    }

    /**
     * Stops receiving the logs of the robot: the application registers a new result receiver when
     * it connects to an appliance again
     */
    fun destroy() {
        resultReceiver?.unregister()
        resultReceiver = null
    }
}
