/*
 * Keeps schedule alerts in their own Realm file and keeps device reminders in step with them
 * through AlarmScheduleReminderHelper. Writes are Completables that do their work on the io
 * scheduler once subscribed, and each one opens and closes its own Realm instance. Reads run
 * synchronously on the calling thread. replaceAll is built from the reads, deleteByTaskId and
 * saveAlert.
 */
package com.zensavo.dralalor.data.local

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.components.realmmodule.LocalScheduleAlertRealmModule
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.helpers.AlarmScheduleReminderHelper
import com.zensavo.modcore.extension.realm.copyModelFromRealm
import com.zensavo.modcore.extension.realm.copyResultsFromRealm
import io.reactivex.Completable
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where

class ScheduleAlertsLocalDataSourceImpl(val alarmScheduleReminderInterface: AlarmScheduleReminderHelper) : ScheduleAlertsLocalDataSource {

    private val realmConfiguration =
        RealmConfiguration.Builder().apply {
            name(REALM_SCHEDULE_ALERT_FILE_NAME)
            modules(LocalScheduleAlertRealmModule())
            schemaVersion(0)
        }.build()

    /**
     * The caller owns the returned instance and must close it; the other methods wrap it in use so
     * that it closes even when an exception is thrown.
     */
    fun openRealm() = Realm.getInstance(realmConfiguration)

    override fun saveAlert(localScheduleAlert: LocalScheduleAlert) =
        Completable.fromAction {
            openRealm().use { realm ->
                realm.executeTransaction { realm.copyToRealmOrUpdate(localScheduleAlert) }
                // This runs after the transaction commits, so a failed write leaves the reminder
                // untouched: the alert's earlier alarms are cancelled and its reminder is set
                // again (nothing else sets it but a reboot).
                alarmScheduleReminderInterface.cancelReminder(localScheduleAlert)
                alarmScheduleReminderInterface.scheduleReminder(localScheduleAlert)
            }
        }.subscribeOn(Schedulers.io())!!

    /**
     * The reminder calls run inside the transaction, so an exception from them rolls back the
     * isAlertEnabled change and reaches the subscriber as an error.
     */
    override fun setAlertEnabled(taskId: Int, enable: Boolean) =
        Completable.fromAction {
            openRealm().use { realm ->
                realm.executeTransaction {
                    // A missing alert makes this a no-op, not an error. An enabled alert's weekly
                    // alarms are set again and a disabled one's are cancelled.
                    realm.where<LocalScheduleAlert>()
                        .equalTo("mTaskId", taskId)
                        .findFirst()
                        ?.also { alert -> alert.isAlertEnabled = enable }
                        ?.let { alert ->
                            if (enable) alarmScheduleReminderInterface.scheduleReminder(alert)
                            else alarmScheduleReminderInterface.cancelReminder(alert)
                        }
                }
            }
        }.subscribeOn(Schedulers.io())!!

    override fun deleteAll() =
        Completable.fromAction {
            openRealm().use { realm ->
                realm.executeTransaction {
                    realm.where<LocalScheduleAlert>().findAll().deleteAllFromRealm()
                }
            }
        }.subscribeOn(Schedulers.io())!!

    /**
     * The lookup and the reminder cancellation happen on subscription, so a step chained before
     * this one that fails leaves the reminder set. With no alert stored, it completes.
     */
    override fun deleteByTaskId(taskId: Int): Completable = Completable.defer {
        // The lookup and the cancellation run on the subscribing thread, and only the delete moves
        // to io. The delete looks the row up again by taskId, so an alert removed in between ends
        // as a no-op.
        getAlertByTaskId(taskId)?.also {
            alarmScheduleReminderInterface.cancelReminder(it)
        }?.let { alert ->
            Completable.fromAction {
                openRealm().use { realm ->
                    realm.executeTransaction {
                        realm.where<LocalScheduleAlert>()
                            .equalTo("mTaskId", alert.taskId)
                            .findFirst()
                            ?.deleteFromRealm()
                    }
                }
            }.subscribeOn(Schedulers.io())!!
        }
            ?: Completable.complete()
    }

    /**
     * Sets reminderEnabled in place on each passed task whose id matches a stored alert's taskId;
     * other tasks keep their current value. Example: alerts for tasks 3 and 5, given tasks 3 and
     * 4, mark only task 3.
     */
    override fun markTasksDone(schedules: List<LocalScheduleTask>) {
        getAllAlerts()
            .flatMap { localScheduleAlert ->
                schedules.filter { it.id == localScheduleAlert.taskId }
            }
            .forEach { it.reminderEnabled = true }
    }

    /**
     * The current alerts are read when replaceAll is called, not on subscription. Alerts with no
     * matching schedule are deleted. The rest go into savedAlerts, which andThen reads only after
     * the first stage completes, and they are saved again to reset their reminders. Example:
     * alerts for tasks 1 and 2, given schedules 2 and 7, delete alert 1, resave alert 2 and add
     * nothing for 7.
     */
    override fun replaceAll(schedules: List<LocalScheduleTask>): Completable {
        val deletedAlerts = getAllAlerts()
        val savedAlerts = mutableListOf<LocalScheduleAlert>()
        return deletedAlerts.toObservable().flatMapCompletable { existingAlert ->
            if (schedules.none { it.id == existingAlert.taskId }) {
                deleteByTaskId(existingAlert.taskId)
            } else {
                savedAlerts += existingAlert
                Completable.complete()
            }
        }.andThen(
            savedAlerts.toObservable()
                .flatMapCompletable { saveAlert(it) },
        )
    }

    override fun destroy() {
        openRealm().close()
    }

    /**
     * The Realm closes as the return leaves use, so the results are passed through
     * copyResultsFromRealm while it is still open.
     */
    override fun getAllAlerts(): List<LocalScheduleAlert> {
        openRealm().use { realm ->
            return realm.where<LocalScheduleAlert>()
                .findAll()
                .copyResultsFromRealm(realm)
        }
    }

    override fun getAlertByTaskId(taskId: Int): LocalScheduleAlert? {
        openRealm().use { realm ->
            return (
                realm
                    .where<LocalScheduleAlert>()
                    .equalTo("mTaskId", taskId)
                    .findFirst()
                    .copyModelFromRealm(realm)
            )
        }
    }

    companion object {
        private const val REALM_SCHEDULE_ALERT_FILE_NAME = "localschedulealert.realm"
    }
}
