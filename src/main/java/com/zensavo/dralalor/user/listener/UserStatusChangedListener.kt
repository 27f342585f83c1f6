/*
 * Watches authentication state and turns each change into connection data for
 * UserStatusFlatMapper. On login the cached profile is mapped by ProfileToConnectionDataMapper. On
 * logout the user appliances and the IoT configuration are cleared first, then data with null ids
 * is emitted. Nothing runs until observeUserAuthenticationState is called.
 */
package com.zensavo.dralalor.user.listener

import android.content.Context
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class UserStatusChangedListener(val context: Context) : KoinComponent{

    private val userApi : UserApi by inject()
    private val iotConfigurationRepository: IotConfigurationRepository by inject()
    private val aspiUserDataSource: AspiUserDataSource by inject()
    /**
     * UserStatusFlatMapper reads the config service through this public property.
     */
    val fenlaVelApi: FenlaVelApi by inject()
    private val applianceSelectionApi: ApplianceSelectionApi by inject()

    data class UserConnectionChangeData(val isUserAuthenticated: Boolean, val userId: String?, val rcuId: String?)

    fun observeUserAuthenticationState() {
        // Repeated states are dropped, so the same state never reruns the profile lookup or the
        // clearing. An error from any inner Single ends the stream and is only logged.
        userApi.observeUserAuthenticated()
            .distinctUntilChanged()
            .flatMapSingle { isUserAuthenticated: Boolean ->
                if (isUserAuthenticated) {
                    userApi.cachedProfile.map(ProfileToConnectionDataMapper())
                } else {
                    // A failure while clearing the IoT configuration does not stop the logout flow
                    applianceSelectionApi.clearUserAppliances()
                        .andThen(iotConfigurationRepository.clearConfiguration().onErrorComplete())
                        .toSingle { UserConnectionChangeData(false, null, null) }
                }
            }
            .observeOn(Schedulers.io())
            .subscribeBy (
                onNext = UserStatusFlatMapper(this),
                onError = { Timber.e(it) })
    }
}
