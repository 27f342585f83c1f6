/*
 * Runs the two stages of SDK start-up. The first instance turns a fetched SfmcConfiguration into a
 * configure call and registers a second instance as its status callback. The second instance
 * publishes readiness on the bus and, when ready, chains push token and in-app listener
 * registration.
 */
package com.zensavo.dralalor.sfmc.usecase

import com.google.firebase.messaging.FirebaseMessaging
import com.zensavo.dralalor.sfmc.model.SfmcConfiguration
import com.zensavo.aspitefal.R
import com.zensavo.autobus.packet.SFMCPacket
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import timber.log.Timber

/**
 * Mode 0 configures the SDK from the remote configuration, any other mode handles the SDK initialization status.
 */
class SfmcInitStatusHandler(private val impl: InitSfmcUseCaseImpl, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val sfmcConfiguration = it as SfmcConfiguration
                val isEnabled = sfmcConfiguration.isEnabled
                val accessToken = sfmcConfiguration.accessToken
                val applicationId = sfmcConfiguration.applicationId
                // A non-null token becomes the literal mask and null stays null, so this log line
                // shows only whether a token exists.
                val maskedAccessToken = accessToken?.let { "***" }
                Timber.d("SFMC # Init # DCP Remote Configuration # enabled=$isEnabled, accessToken=$maskedAccessToken, appId=$applicationId")
                // A null or false flag skips configuration entirely, so no status callback runs
                // and nothing is published on the bus.
                if (isEnabled == true) {
                    val context = impl.applicationContext
                    SFMCSdk.configure(
                        context,
                        SFMCSdkModuleConfig.build {
                            pushModuleConfig = MarketingCloudConfig.builder().apply {
                                // A missing id or token is passed as an empty string rather than
                                // stopping configuration.
                                setApplicationId(applicationId.orEmpty())
                                setAccessToken(accessToken.orEmpty())
                                setAnalyticsEnabled(true)
                                setMarketingCloudServerUrl(context.getString(R.string.salesforce_marketing_cloud_endpoint))
                                // The notification builder and the URL handler are two separate
                                // instances, both bound to the same use case.
                                setNotificationCustomizationOptions(NotificationCustomizationOptions.create(SfmcNotificationHandler(impl)))
                                setUrlHandler(SfmcNotificationHandler(impl))
                            }.build(context)
                        },
                        SfmcInitStatusHandler(impl, 1)
                    )
                }
            }
            else -> {
                val status = it as InitializationStatus
                // Readiness means a status value equal to 1; any other value publishes false and
                // stops here.
                val isReady = status.status == 1
                impl.autoBus.publish(SFMCPacket(isReady))
                if (isReady) {
                    // Fetches the Firebase token asynchronously. On success, SfmcInitCallback in
                    // token mode requests the SDK again, which ends in PushTokenReadyListener
                    // setting the token and enabling push.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener(SdkSuccessListener(SfmcInitCallback(1)))
                    // Registered independently of the token fetch, so in-app listener setup does
                    // not wait for the token.
                    SFMCSdk.requestSdk(SdkReadyRegistrar())
                }
            }
        }
    }
}
