/*
 * Builds the configuration for the over-Wi-Fi IoT pairing flow and hands it to the pairing module.
 * launchPairing refreshes the user's tokens and collects the allowed IoT product IDs, then
 * startPairing fills a PairingConfigurationWithGlobalFlow.Builder step by step: flow flags,
 * environment and account, resources, appliance data, theme and navigation. The flow flags come
 * from getPairingFlowConfiguration, which picks the connection type from the RobotConfig. The
 * appliance data comes from addApplianceInfoIfAvailable, whose two lookups fall back to null when
 * they fail. A null RobotConfig is accepted throughout and gives a generic flow with default
 * resources, and any failure while launching is logged and reported to the listener as an error.
 */
package com.zensavo.dralalor.pairingoverwifi.helper

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCase
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.pairingoverwifi.PairingResourcesGetter
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modpairingiot.PairingSwitcher
import com.zensavo.modpairingiot.configuration.PairingConfigurationWithGlobalFlow
import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration.ApplianceNicknameConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingResourcesConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResource
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult
import com.zensavo.modpairingiotcore.pairingresult.IotPairingResultListener
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.PairingFlowConfiguration
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.helper.PairingNavigationConfigurationHelper
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Holds no mutable state of its own, only the collaborators passed in, so one instance can serve
 * repeated launches.
 */
class PairingOverWifiLaunchHelper(
    private val userDataSource: AspiUserDataSource,
    private val localeService: GSLocaleService,
    private val brandService: GSBrandService,
    private val appConfigurationApi: AppConfigurationApi,
    private val contentApi: ContentApi,
    private val getAllIotApplianceProductIdMatching: GetAllIotApplianceProductIdsMatchingUseCase,
    private val getApplianceByApplianceId: GetApplianceByApplianceIdUseCase
) {
    /**
     * Sets the appliance section on the given builder and returns that same builder, so the call
     * can sit inside a builder chain. The image lookup and the product ID lookup run one after the
     * other.
     */
    suspend fun addApplianceInfoIfAvailable(
        pairingConfigBuilder: PairingConfigurationWithGlobalFlow.Builder,
        robotConfig: RobotConfig?,
        applianceName: String?
    ): PairingConfigurationWithGlobalFlow.Builder {
        robotConfig ?: return pairingConfigBuilder // No appliance information yet

        // robotConfig.firmwareVersion serves as the key and as the appliance id for both lookups
        // below. Each lookup fails soft to null, so a failed network call never blocks pairing.
        // RobotConfig's modelCode is the appliance's name and its displayName the thing type.
        pairingConfigBuilder.appliance(
            PairingApplianceConfiguration(
                thingType = robotConfig.displayName,
                nicknameConfiguration = applianceName
                    ?.let { ApplianceNicknameConfiguration.AlreadySet(it) }
                    ?: ApplianceNicknameConfiguration.ShouldBeDefinedLater,
                key = robotConfig.firmwareVersion,
                name = robotConfig.modelCode,
                imageUrl = getImageUrlFromApplianceId(robotConfig.firmwareVersion),
                iotApplianceProductId = getIotApplianceProductId(robotConfig.firmwareVersion)
            )
        )

        return pairingConfigBuilder
    }

    /**
     * Only the thumbs of the first media are used. An appliance with null or empty medias gives
     * null, and any exception from the lookup also becomes null.
     */
    private suspend fun getImageUrlFromApplianceId(applianceId: String): String? {
        return try {
            getApplianceByApplianceId.getApplianceByApplianceId(applianceId)
                .medias
                ?.let { it.firstOrNull()?.getThumbs() }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns the product ID of the first matching entry whose appliance ID equals the given one.
     * No match, a null product ID or a thrown error all give null. A null applianceId matches only
     * entries whose appliance ID is null as well.
     */
    private suspend fun getIotApplianceProductId(applianceId: String?): String? {
        return try {
            getAllIotApplianceProductIdMatching()
                .firstOrNull { applianceId == it.getApplianceId() }
                ?.getProductId()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Derives the flags that steer the pairing screens. Both branches build the same three
     * prerequisite texts; they differ in pairing type, video, default pairing mode, Wi-Fi list and
     * extra switch-on pages.
     */
    private suspend fun getPairingFlowConfiguration(
        context: Activity,
        applianceNickname: String,
        robotConfig: RobotConfig?,
        allowedIotApplianceProductIds: List<Short>
    ): PairingFlowConfiguration {
        // Neither branch uses an RCU association.
        val rcuAssociationMode = PairingRcuAssociationMode.None
        // Without a RobotConfig there is no technology to pick a connection from, so the flow runs
        // with PairingType.None, no video and no extra pages.
        if (robotConfig == null) {
            return PairingFlowConfiguration(
                pairingType = PairingType.None,
                rcuAssociationMode = rcuAssociationMode,
                isPairingModeEnabledByDefault = false,
                canProvideWifiList = false,
                videoHowToConfiguration = VideoHowToConfiguration.WithoutVideo,
                prerequisites = listOf(
                    buildIntroText(
                        context = context,
                        textResId = R.string.pairingiot_introduction_prepareproduct,
                        applianceNickname = applianceNickname
                    ),
                    buildIntroText(
                        context = context,
                        textResId = R.string.pairingiot_introduction_preparepassword,
                        applianceNickname = applianceNickname
                    ),
                    buildIntroText(
                        context = context,
                        textResId = R.string.pairingiot_introduction_stayclose,
                        applianceNickname = applianceNickname
                    )
                ),
                additionalPages = emptyList(),
                isCalledFromApplianceSelection = false,
                allowedIotApplianceProductIds = allowedIotApplianceProductIds
            )
        }

        // Get pairing type depending on technology
        val pairingType = when {
            // Humidification support takes precedence over technology: such a robot pairs over BLE
            // whatever its RobotTechnology is.
            robotConfig.isHumidificationSupported -> {
                PairingType.BLE
            }
            else -> when (robotConfig.technology) {
                // This when is an expression, so it must cover every RobotTechnology value. A new
                // technology needs its own branch here before the code compiles.
                RobotTechnology.SEB, RobotTechnology.BRANEREX -> {
                    // These robots expose a fixed access point, so the SSID is fully known.
                    PairingType.Wifi(
                        ssid = Ssid.Known(
                            name = "SEB_accessPoint"
                        ),
                        password = "SEB_ACCESS_POINT_WPA2"
                    )
                }
                RobotTechnology.TUYA -> {
                    // Only the SSID prefix is fixed. The format string marks a four-character
                    // suffix that varies by device.
                    PairingType.Wifi(
                        ssid = Ssid.Partial(
                            prefix = "SmartLife-",
                            dynamicSuffixFormat = "XXXX"
                        ),
                        password = ""
                    )
                }
            }
        }

        // Pairing mode starts enabled when cleaning zones are supported, and a Wi-Fi list is
        // offered when localization is supported. The video is looked up through the content API,
        // keyed by firmwareVersion.
        return PairingFlowConfiguration(
            pairingType = pairingType,
            rcuAssociationMode = rcuAssociationMode,
            isPairingModeEnabledByDefault = robotConfig.isCleaningZoneSupported,
            canProvideWifiList = robotConfig.isLocalizationSupported,
            videoHowToConfiguration = PairingResourcesGetter.getPairingVideoUrl(
                robotConfig.firmwareVersion,
                contentApi
            ),
            prerequisites = listOf(
                buildIntroText(
                    context = context,
                    textResId = R.string.pairingiot_introduction_prepareproduct,
                    applianceNickname = applianceNickname
                ),
                buildIntroText(
                    context = context,
                    textResId = R.string.pairingiot_introduction_preparepassword,
                    applianceNickname = applianceNickname
                ),
                buildIntroText(
                    context = context,
                    textResId = R.string.pairingiot_introduction_stayclose,
                    applianceNickname = applianceNickname
                )
            ),
            additionalPages = PairingResourcesGetter.buildSwitchOnResources(
                robotConfig = robotConfig
            ),
            isCalledFromApplianceSelection = false,
            allowedIotApplianceProductIds = allowedIotApplianceProductIds
        )
    }

    /**
     * Entry point for the whole launch. The token refresh must succeed before anything else. A
     * failure there, or anywhere in startPairing, reaches the outer catch, and the listener then
     * gets IotPairingFinishResult.Error instead of an exception.
     */
    suspend fun launchPairing(
        activity: Activity,
        robotConfig: RobotConfig?,
        applianceNickname: String?,
        pairingResultListener: IotPairingResultListener?
    ) {
        try {
            // await turns the Rx token refresh into a suspending call. The returned tokens supply
            // the account ID for the Salesforce section.
            val account = userDataSource.getRefreshedTokens().await()
            val iotApplianceProductIds = try {
                // Product IDs arrive as strings and are kept only if they parse as Short. For
                // example, "12" becomes 12, while "abc" or "40000" (above 32767) are dropped.
                getAllIotApplianceProductIdMatching().mapNotNull {
                    it.getProductId()?.toShortOrNull()
                }
            } catch (t: Throwable) {
                // A failed lookup does not stop pairing; the flow just receives an empty list.
                emptyList()
            }

            pairingResultListener?.onPairingCanceled()

            startPairing(activity, account, iotApplianceProductIds, robotConfig, applianceNickname, pairingResultListener)

            // This is logged once launchIotPairing has returned.
            Timber.d("Pairing # launchPairing completed")
        } catch (t: Throwable) {
            Timber.e("Pairing # Fail to launch pairing, error: $t", t)
            pairingResultListener?.onPairingFinished(IotPairingFinishResult.Error)
        }
    }

    /**
     * Assembles the configuration in a fixed order on a single builder, then launches it. The
     * final let wraps the finished builder in PairingConfigurationWithGlobalFlow.
     */
    private suspend fun startPairing(
        activity: Activity,
        account: AuthenticationTokens,
        allowedIotApplianceProductIds: List<Short>,
        robotConfig: RobotConfig?,
        applianceNickname: String?,
        pairingResultListener: IotPairingResultListener?
    ) {
        // A missing nickname falls back to the default robot name, but only for the intro texts.
        // addApplianceInfoIfAvailable below still gets the raw value, so a null nickname there
        // means naming is still required.
        val finalApplianceNickname = applianceNickname ?: activity.resources.getString(R.string.robot_default_name)

        // Computed only to pass its thumbnail to the resources below. A null robot or a missing
        // video URL both end in WithoutVideo.
        val pairingVideoUrlConfiguration = if (robotConfig == null) {
            VideoHowToConfiguration.WithoutVideo
        } else {
            PairingResourcesGetter.getPairingVideoUrl(robotConfig.firmwareVersion, contentApi)
                ?: VideoHowToConfiguration.WithoutVideo
        }

        val pairingConfig = PairingConfigurationWithGlobalFlow.Builder()
            .apply {
                // Set first because the navigation step at the end reads pairingFlowFlags back.
                pairingFlowFlags = getPairingFlowConfiguration(
                    context = activity,
                    applianceNickname = finalApplianceNickname,
                    robotConfig = robotConfig,
                    allowedIotApplianceProductIds = allowedIotApplianceProductIds
                )
                // Environment values come from the app configuration, the locale service and the
                // app's own string resources.
                environment(
                    PairingEnvironmentConfiguration(
                        apiKey = appConfigurationApi.clientId,
                        market = localeService.market,
                        language = localeService.language,
                        brand = activity.getString(R.string.brand_name),
                        applicationName = activity.getString(R.string.app_name),
                        dcpUrl = appConfigurationApi.baseUrl,
                        errorSupportChatUrl = appConfigurationApi.getPairingErrorSupportChatUrl()
                    )
                )
                salesforce(
                    PairingSalesforceConfiguration(
                        accountId = account.accountId
                    )
                )
            }
            .apply {
                // With a robot, resources are built from it plus the video thumbnail. The
                // thumbnail is null unless the video configuration is WithVideo.
                pairingResources(
                    robotConfig
                        ?.let {
                            PairingResourcesGetter.createPairingResourcesConfiguration(
                                (pairingVideoUrlConfiguration as? VideoHowToConfiguration.WithVideo)?.thumbnailUrl,
                                it
                            )
                        }
                        // Use default resources if robotConfig is undefined
                        ?: PairingResourcesConfiguration.Builder().apply {
                            // Fallback overrides: the help page for placing the product gets the
                            // docking-station instructions text and its illustration.
                            overriddenResources[OverriddenResources.OverriddenResourceType.INSTRUCTIONS] = mapOf(
                                PageKeys.PLACE_PRODUCT_HELP.key to OverriddenResource.ResourceId(
                                    resourceId = R.string.pairingiot_overwifi_placeproduct_help_instructions_docking_station
                                )
                            )
                            overriddenResources[OverriddenResources.OverriddenResourceType.IMAGE] = mapOf(
                                "PLACE_PRODUCT_HELP" to OverriddenResource.ResourceId(
                                    resourceId = R.drawable.ill_pairing_whereshouldiputmyproduct
                                )
                            )
                        }.build()
                )
            }
            .let { builder ->
                addApplianceInfoIfAvailable(
                    pairingConfigBuilder = builder,
                    robotConfig = robotConfig,
                    applianceName = applianceNickname
                )
            }
            .apply {
                themeId(brandService.themeId)
                // isNamingRequired is read back from the appliance set just above, so this block
                // must stay after addApplianceInfoIfAvailable. With no appliance (robotConfig
                // null) or a nickname still to be defined it is true; it is false only when a
                // nickname was already given.
                navigation(
                    PairingNavigationConfigurationHelper.buildNavigationConfiguration(
                        pairingFlowConfiguration = pairingFlowFlags,
                        isNamingRequired = appliance?.nicknameConfiguration
                            ?.let { it is ApplianceNicknameConfiguration.ShouldBeDefinedLater }
                            ?: true
                    )
                )
            }
            .let(::PairingConfigurationWithGlobalFlow)

        val pairingSwitcher = PairingSwitcher()

        // The pairing module registers the listener and configuration, then opens its pairing activity
        pairingSwitcher.launchIotPairing(activity, pairingConfig, pairingResultListener)
    }

    companion object {
        /**
         * Loads the string, replaces the {appliance_nickname} placeholder with the nickname
         * wrapped in <b>, then parses the result as HTML. For "Put {appliance_nickname} near the
         * router" with nickname Robbie, the Spanned reads "Put Robbie near the router" with Robbie
         * in bold. A string without the placeholder is only parsed as HTML.
         */
        fun buildIntroText(
            context: Context,
            @StringRes textResId: Int,
            applianceNickname: String
        ): Spanned = context.getString(textResId)
            .replace("{appliance_nickname}", "<b>$applianceNickname</b>")
            .let {
                // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks
                // rather than blank lines.
                Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
            }
    }
}
