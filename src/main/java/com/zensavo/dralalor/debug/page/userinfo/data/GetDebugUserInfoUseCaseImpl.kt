/*
 * Supplies the user info entries from shared preferences: the stored mail, and an IoT username
 * built from a stored login parameter and the current environment name, returned in that order as
 * one list.
 */
package com.zensavo.dralalor.debug.page.userinfo.data

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import io.reactivex.Observable

/**
 * Implements [GetDebugUserInfoUseCase] using the app's preferences as data source.
 */
class GetDebugUserInfoUseCaseImpl(private val appConfigurationApi: AppConfigurationApi) : GetDebugUserInfoUseCase {

    /**
     * Get a list of user info.
     *
     * @return Possible information.
     */
    override fun invoke(): Observable<List<GetDebugInfoUseCase.DebugInfo<GetDebugUserInfoUseCase.UserInfoType>>> {
        // Values are read when invoke is called, not on subscribe, because Observable.just wraps a
        // list that is already built.
        val mailInfo = GetDebugInfoUseCase.DebugInfo(GetDebugUserInfoUseCase.UserInfoType.Email, GSGenericPrefHelper.getPrefs().getString("user_mail", null))
        // With no stored login parameter the entry keeps a null value; with no environment an
        // empty name is passed to the builder.
        val iotInfo = GetDebugInfoUseCase.DebugInfo(GetDebugUserInfoUseCase.UserInfoType.IotLogin, GSGenericPrefHelper.getPrefs().getString("iot_user_login_parameter", null)?.let { BranerexIotActionsReceiver.buildIotUsername(it, appConfigurationApi.environment?.name.orEmpty()) })
        return Observable.just(listOf(mailInfo, iotInfo))
    }
}
