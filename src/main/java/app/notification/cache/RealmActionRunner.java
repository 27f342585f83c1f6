/*
 * Runs a Realm transaction on one of two local data sources chosen by mode, passing the stored
 * index to an EventCallback whose second argument (0 or 1) matches the branch.
 */
package app.notification.cache;

import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl;
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl;
import com.zensavo.modconfiguration.api.extension.RealmKt;

import io.reactivex.functions.Action;

public final class RealmActionRunner implements Action
{
    public final int index;
    /**
     * Mode 0 treats target as the notification-center data source and any other value as the
     * schedule-alerts one, so target's type must match or run() throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public RealmActionRunner(int index, int i, Object obj) {
        this.mode = i;
        this.target = obj;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RealmKt.executeInTransaction(((NotificationCenterLocalDataSourceImpl) this.target).openRealm(), new EventCallback(this.index, 0));
                return;
            default:
                RealmKt.executeInTransaction(((ScheduleAlertsLocalDataSourceImpl) this.target).getRealm(), new EventCallback(this.index, 1));
                return;
        }
    }
}
