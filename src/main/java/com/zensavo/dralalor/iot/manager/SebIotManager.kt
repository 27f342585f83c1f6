/*
 * Connects a Seb appliance through SebIotApplianceCommunicationManager and supplies its action
 * receivers. initializeIot derives the Salesforce and platform configuration from the remote
 * configuration and initializes the communication manager, registering a RefreshTokensService that
 * wraps a SebIotAuthCallback. startAppliance first runs disconnect, which turns the user's
 * authentication state into tokens through SebIotAuthCallback calls, then subscribes the appliance
 * and emits four receivers. sharedRefreshedUserTokensSingle is a separate token source that syncs
 * the profile before asking for tokens.
 */
package com.zensavo.dralalor.iot.manager

import android.content.Context

import com.amazonaws.regions.Regions
import com.google.gson.Gson
import com.zensavo.dralalor.appconfig.dcp.model.ConfigurationSpecificSettings
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotInfoActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotMaintenanceActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotScheduleActionsReceiver
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepository
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.aspitefal.R
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.api.config.IotSalesForceConfig
import com.zensavo.modiot.api.config.IotTooling
import com.zensavo.modiot.api.config.RefreshTokensService
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManager
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.OkHttpClient

/**
 * Iot Manager implementation for Seb appliance.
 */
class SebIotManager(private val context: Context,
    val sebIotAppliancesCommunicationManager: SebIotApplianceCommunicationManager,
    val userApi: UserApi,
    private val configurationApi: ConfigurationApi,
    private val okHttpClient: OkHttpClient,
    private val gyroMapRepository: GyroMapRepository,
    private val sebIotRemoteDataSource: AspiIotRemoteSebDataSourceImpl,
    private val schedulingDataSource: SchedulingService,
    private val maintenanceAccessoryRepository: NoIotManagementMaintenanceAccessoryRepositoryImpl,

    val sebStatusTopicDataSource: SebStatusTopicDataSource,
    val sebHistoryTopicDataSource: HistoryTopicDataSource) : DralalorIotManager {

    var iotConfigured = false

    /**
     * Nothing runs until this is subscribed. share lets concurrent subscribers reuse one profile
     * sync and token request; once that completes, a later subscriber starts a new sync. A null
     * rcuUserId is passed on as an empty string, and if the callback result is not a Single, the
     * cast throws inside flatMap, which surfaces as an error.
     */
    val sharedRefreshedUserTokensSingle: Single<AuthenticationTokens> = userApi.syncProfileData()
            .andThen(userApi.cachedProfile
                    .map { profile: Profile -> profile.rcuUserId.orEmpty() }
                    .flatMap { accountId -> SebIotAuthCallback(this, 3).invoke(accountId) as Single<AuthenticationTokens> })
            .toObservable()
            .share()
            .firstOrError()

    /**
     * The appliance subscription must complete before the receivers are created. The auth callback
     * then runs on the emitted list. The platform connects with the signed-in user's login, so the
     * SDK is handed the user's tokens first (the steps of [disconnect]: authenticated user, tokens,
     * authentication).
     */
    override fun startAppliance(iotAppliance: AspiIotAppliance) =
            disconnect()
                    .andThen(sebIotAppliancesCommunicationManager.subscribeAppliance(iotAppliance))
                    .andThen(Single.fromCallable { listOf<AbsRxActionsReceiver>(
                            XRobotInfoActionsReceiver(context, iotAppliance, sebIotRemoteDataSource),
                            XRobotScheduleActionsReceiver(context, schedulingDataSource),
                            GyroMapActionsReceiver(context, iotAppliance, gyroMapRepository, sebIotRemoteDataSource),
                            XRobotMaintenanceActionsReceiver(context, maintenanceAccessoryRepository)
                    ) })
                    .doOnSuccess { SebIotAuthCallback(this, 1).invoke(it) }

    override fun initializeIot() {
        // Throws IllegalStateException when no configuration is loaded, or when specificFields is
        // null or lacks iotMqttEndpoint. The endpoint check runs before the isInitialized test, so
        // it throws even when the manager is already initialized.
        val configuration = configurationApi.getConfiguration() ?: throw IllegalStateException("Configuration not initialized")
        val salesForce = configuration.bestMatchMarket.rcuBaseUrl.removePrefix("https://").removeSuffix("/")
        val rcuClientId = configuration.rcuClientId
        val mqttEndPoint = configuration.specificFields?.let {
            Gson().fromJson(it, ConfigurationSpecificSettings::class.java)
        }?.iotMqttEndpoint?.removePrefix("https://") ?: throw IllegalStateException("Unable to retrieve mqtt endpoint from remote configuration")

        // Guarded by isInitialized, so a call made after a successful initialization does nothing.
        if (salesForce.isNotEmpty() && !sebIotAppliancesCommunicationManager.isInitialized()) {
            val salesforceConfig = IotSalesForceConfig(rcuClientId, salesForce.removePrefix("https://"))

            // The region is fixed to EU_WEST_1; the Cognito pool id and attach-policies endpoint
            // come from string resources, and the MQTT endpoint from the parsed specific settings.
            val platformConfig = IotPlatformConfig(
                    context.getString(R.string.iotPlatformCognitoPoolId),
                    Regions.EU_WEST_1,
                    mqttEndPoint,
                    context.getString(R.string.iotPlatformAttachPoliciesEndpoint)
            )

            // Token refreshes requested by the communication manager go to SebIotAuthCallback,
            // with this manager passed as its target.
            sebIotAppliancesCommunicationManager.initialize(IotConfig(
                    context,
                    IotEnvironment(salesforceConfig, platformConfig),
                    IotTooling(Gson(), okHttpClient),
                    RefreshTokensService(SebIotAuthCallback(this, 2))
            ))
        }
    }

    /**
     * Runs an authentication chain rather than a teardown: it takes the first authentication
     * state, turns it into tokens through one callback, and completes when a second callback's
     * Completable for those tokens completes. A result of the wrong type makes a cast throw inside
     * the mapper, which fails the Completable, so startAppliance never subscribes the appliance.
     */
    override fun disconnect() = userApi
            .observeUserAuthenticated()
            .firstOrError()
            .flatMap { authenticated -> SebIotAuthCallback(this, 5).invoke(authenticated) as Single<AuthenticationTokens> }
            .flatMapCompletable { tokens -> SebIotAuthCallback(this, 4).invoke(tokens) as Completable }
}
