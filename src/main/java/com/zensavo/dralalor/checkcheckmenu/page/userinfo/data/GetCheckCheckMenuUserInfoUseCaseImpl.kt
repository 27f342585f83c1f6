/*
 * Reads the stored user mail and IoT login preferences and returns them as one list of typed
 * entries. A missing preference leaves that entry's value null.
 */
package com.zensavo.dralalor.checkcheckmenu.page.userinfo.data

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase.UserInfoType
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

import io.reactivex.Observable

class GetCheckCheckMenuUserInfoUseCaseImpl(private val appConfigurationApi: AppConfigurationApi) :
    GetCheckCheckMenuUserInfoUseCase {

    /**
     * Observable.just takes arguments that are already evaluated, so the preferences are read when
     * invoke is called, not on each subscription. The list is emitted once, and then the stream
     * completes. An absent IoT login parameter skips buildIotUsername, and a null environment
     * passes an empty name.
     */
    override fun invoke(): Observable<List<CheckCheckMenuInfo<UserInfoType>>> = Observable.just(listOf(
            CheckCheckMenuInfo(UserInfoType.Email, GSGenericPrefHelper.getPrefs().getString("user_mail", null)),
            CheckCheckMenuInfo(UserInfoType.IotLogin, GSGenericPrefHelper.getPrefs().getString("iot_user_login_parameter", null)
                    ?.let { iotLoginParameter -> BranerexIotActionsReceiver.buildIotUsername(iotLoginParameter, appConfigurationApi.environment?.name.orEmpty()) })
    ))
}
