/*
 * RxJava Action that runs one of four deferred tasks chosen by kind, each using the stored flag
 * and target. It either shows a schedule enable/disable error on a presenter, saves a notification
 * preference through Hawk, saves the suggested no-go-zone alarm flag, or clears app data after
 * logout.
 */
package app.tasks;

import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType;
import com.zensavo.dralalor.components.alarms.AlarmUtil;
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper;
import com.zensavo.dralalor.scheduling.permanentmap.scheduleslist.PermanentMapSchedulesListPresenter;
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCaseImpl;
import com.zensavo.aspitefal.R;
import com.orhanobut.hawk.Hawk;

import app.dispatch2.MultiRoleDelegate;

import io.reactivex.functions.Action;

public final class DeferredAction implements Action {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DeferredAction(boolean enabled, Object target, int kind) {
        super();
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    /**
     * Takes the target as an Enum first; the fields end up the same as with the other constructor.
     */
    public DeferredAction(Enum target, boolean enabled, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 2: {
                PermanentMapSchedulesListPresenter presenter = (PermanentMapSchedulesListPresenter)this.target;
                if(!this.enabled) {
                    presenter.view.showError(R.string.schedules_disable_error);
                }
                else {
                    presenter.view.showError(R.string.schedules_enable_error);
                }

                return;
            }
            case 1: {
                // The enum constant's name is the storage key, so renaming a
                // LocalPushNotificationPreferenceType constant changes where its flag is kept.
                String key = ((LocalPushNotificationPreferenceType)this.target).name();
                Hawk.b(this.enabled, key);
                return;
            }
            case 0: {
                AlarmUtil.AlarmType type = AlarmUtil.AlarmType.SUGGESTED_NO_GO_ZONE_AVAILABLE;
                // Enum constants are singletons, so == matches; any other alarm type leaves the
                // preference untouched.
                if((type) == (((AlarmUtil.AlarmType)this.target))) {
                    GSGenericPrefHelper.putBoolean(this.enabled, "alarm_smart_notification_suggested_nogo_enabled");
                }

                return;
            }
            default: {
                // commit writes the cleared prefs synchronously before the data managers are
                // cleared; with enabled false the prefs are kept.
                if(this.enabled) {
                    GSGenericPrefHelper.getPrefs().edit().clear().commit();
                }

                ClearDataPostLogoutUseCaseImpl useCase = (ClearDataPostLogoutUseCaseImpl)this.target;
                useCase.robotActivityLogsManager.getDatabase().a0(new MultiRoleDelegate(13), null, null);
                useCase.robotStateManager.clear();
                useCase.currentMapsDataManager.clear();
                useCase.permanentGlobalMapRepository.destroy();
                return;
            }
        }
    }
}
