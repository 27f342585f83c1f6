package com.zensavo.dralalor.checkcheckmenu.usecase

import android.content.Context
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Completable

class ResetApplicationUseCaseImpl(
    context: Context,
    private val moduleHelper: GSModulesHelper,
    private val userApi: UserApi,
    private val clearDataPostLogout: ClearDataPostLogoutUseCase,
    internal val alertsDataSource: ScheduleAlertsLocalDataSource
) : ResetApplicationUseCase {
    override fun resetApplication(clearLocal: Boolean, clearRemote: Boolean): Completable {
        // Steps run in order and any failure stops the chain, except disconnect, whose error is
        // swallowed so local data is still cleared when the server call fails.
        return moduleHelper.deleteModContentData()
            .andThen(alertsDataSource.delete().flatMapCompletable { alerts -> alertsDataSource.cancelAlerts(alerts) })
            .andThen(userApi.disconnect().onErrorComplete())
            .andThen(clearDataPostLogout.clearData(clearLocal, clearRemote))
    }

}
