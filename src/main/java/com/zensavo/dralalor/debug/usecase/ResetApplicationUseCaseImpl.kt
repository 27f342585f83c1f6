package com.zensavo.dralalor.debug.usecase

import android.content.Context
import com.zensavo.dralalor.components.alarms.AlarmUtil
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Completable

/**
 * Resets the application : clears the module data, the schedule alerts and the user information.
 *
 * @param context context needed for AlarmUtil method
 * @param moduleHelper needed to delete Data
 * @param userApi used to log out, ignoring errors
 * @param clearDataPostLogout use case to clear application data
 * @param alertsDataSource schedule alerts data source to reset
 */
class ResetApplicationUseCaseImpl(
        private val context: Context,
        private val moduleHelper: GSModulesHelper,
        private val userApi: UserApi,
        private val clearDataPostLogout: ClearDataPostLogoutUseCase,
        private val alertsDataSource: ScheduleAlertsLocalDataSource
) : ResetApplicationUseCase {

    override fun invoke(
            mustClearPreferences: Boolean,
            mustClearUserAppliancesAndIotProducts: Boolean
    ): Completable {
        // Steps run in order, and a failure in module deletion or alert reset stops every later
        // step.
        return moduleHelper.deleteAllModData()
                .andThen(alertsDataSource.resetData()
                        .doOnComplete {
                            // Runs only after resetData completes successfully; otherwise the data
                            // source is not destroyed and alarms are not cancelled.
                            alertsDataSource.destroy()
                            AlarmUtil.cancelAllAlarms(context)
                        })
                .andThen(userApi.logout()
                        .onErrorComplete()
                        .andThen(clearDataPostLogout.invoke(
                                mustClearPreferences,
                                mustClearUserAppliancesAndIotProducts)
                        ))
    }

}
