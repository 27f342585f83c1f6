/*
 * When run, looks up the stored alert for one task id. If an alert exists, it opens a transaction
 * on the data source's Realm and applies ScheduleAlertUiCallback, which gets the alert and the
 * flag given at construction.
 */
package app.data.schedule;

import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl;
import com.zensavo.dralalor.data.model.LocalScheduleAlert;
import com.zensavo.modconfiguration.api.extension.RealmKt;

import io.reactivex.functions.Action;

public final class AlertScheduleAction implements Action
{
    public final ScheduleAlertsLocalDataSourceImpl dataSource;
    public final boolean flag;
    public final int taskId;

    public AlertScheduleAction(ScheduleAlertsLocalDataSourceImpl dataSource, int taskId, boolean flag) {
        this.dataSource = dataSource;
        this.taskId = taskId;
        this.flag = flag;
    }

    @Override
    public final void run() {
        final int taskId = this.taskId;
        final LocalScheduleAlert alert = this.dataSource.getAlertForTask(taskId);
        // If the task has no alert, the action ends without opening a transaction.
        if (alert != null) {
            RealmKt.executeInTransaction(this.dataSource.getRealm(), new ScheduleAlertUiCallback(alert, this.flag, this.dataSource, alert));
        }
    }
}
