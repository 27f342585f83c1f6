package com.zensavo.dralalor.user.listener

import com.zensavo.dralalor.firebase.FirebaseAnalyticsHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.moddatatracking.api.ModuleConfigServiceImpl

class UserStatusFlatMapper(
    private val listener: UserStatusChangedListener
) : Function1<UserStatusChangedListener.UserConnectionChangeData, Unit> {
    /**
     * Called once per login state change, with null ids after logout.
     */
    override fun invoke(userConnectionChangeData: UserStatusChangedListener.UserConnectionChangeData) {
        // The signed-in user's couple functional id is the IoT login that the Branerex pairing,
        // robot search and notification settings read (BranerexIotManager derives the same one).
        userConnectionChangeData.userId?.takeIf { it.isNotEmpty() }?.let { GSGenericPrefHelper.writeToPref(it, "iot_user_login_parameter") }
        FirebaseAnalyticsHelper.logLoginState(listener.context)
        // The cast throws ClassCastException if configService is any other implementation.
        val moduleConfigServiceImpl = listener.fenlaVelApi.configService as ModuleConfigServiceImpl
        moduleConfigServiceImpl.setUserIds(
            userConnectionChangeData.userId.orEmpty(),
            userConnectionChangeData.rcuId.orEmpty(),
            userConnectionChangeData.isUserAuthenticated
        )
    }
}
