package com.zensavo.dralalor.checkcheckmenu.usecase

import android.content.Context
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Completable
import io.reactivex.Single

class ResetApplicationUseCaseImpl(
    context: Context,
    private val moduleHelper: GSModulesHelper,
    private val userApi: UserApi,
    private val clearDataPostLogout: ClearDataPostLogoutUseCase,
    internal val alertsDataSource: ScheduleAlertsLocalDataSource
) : ResetApplicationUseCase {
    override fun resetApplication(clearLocal: Boolean, clearRemote: Boolean): Completable {
        // Steps run in order and any failure stops the chain, except the logout, whose error is
        // swallowed so local data is still cleared when the server call fails.
        return moduleHelper.deleteModContentData()
            .andThen(Single.fromCallable { alertsDataSource.getAllAlerts() }.flatMapCompletable { alerts -> Completable.concat(alerts.map { alertsDataSource.deleteByTaskId(it.taskId) }) })
            .andThen(userApi.logout().onErrorComplete())
            .andThen(clearDataPostLogout.clearData(clearLocal, clearRemote))
    }

}
