/*
 * Connects the appliance catalog, the nearby-appliance scan and appliance selection to the pairing
 * module's interface. Catalog entries and scan results both become ApplianceService items.
 * selectAppliance looks up the chosen appliance by its MAC address, initializes IoT managers and
 * the robot's technology, logs the user out, and builds a pairing configuration. That result is
 * kept so getSelectedAppliance can return it later. Product ids come from one lookup that yields
 * null on any failure, and each Lazy dependency is first resolved when a method reads its value.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.extension.toRobotConfig
import com.zensavo.dralalor.iot.config.PairingOwner
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.pairingoverwifi.usecase.ScanNearbyAppliancesUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface.SelectedApplianceConfigurationAvailability
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.zensavo.modpairingiotcore.appliance.SelectedApplianceConfiguration
import com.zensavo.modpairingiotcore.pairingresources.model.OnboardingTip
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResource
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await

/**
 * The suppressed unchecked cast is the one that turns the pairing resources' overridden resources
 * into the typed map OverriddenResources takes. Selection state is a single mutable field, so the
 * last completed selectAppliance call decides what getSelectedAppliance returns.
 */
@Suppress("UNCHECKED_CAST")
class DralalorApplianceSelectionInPairingInterface(
    private val userDataSource: Lazy<AspiUserDataSource>,
    private val iotConfigurationRepository: Lazy<IotConfigurationRepository>,
    private val applianceRepository: ApplianceRepository,
    private val branerexPairingDoneRepository: Lazy<BranerexPairingDoneRepository>,
    private val applianceSelectionApi: ApplianceSelectionApi,
    private val contentApi: ContentApi,
    private val scanNearbyAppliances: Lazy<ScanNearbyAppliancesUseCase>,
) : ApplianceSelectionInPairingInterface {
    /**
     * The configuration of the last appliance selected, not supported before any selection.
     */
    private var selectedAppliance: SelectedApplianceConfigurationAvailability =
        SelectedApplianceConfigurationAvailability.NotSupported

    override suspend fun getAllSelectableAppliances(): List<ApplianceService> {
        // Entries with a higher order come first, so orders 1, 3, 2 become 3, 2, 1. Each entry
        // runs its own product-id lookup, which awaits the repository's iotProductIds again.
        return applianceSelectionApi.getAllAppliances().await()
            .sortedByDescending(Appliance::order)
            .map { appliance ->
                val robotConfig = appliance.toRobotConfig()
                ApplianceService().apply {
                    // The name and key fields of this version's ApplianceService (its deviceId and
                    // macAddress), as the nearby appliances below fill them.
                    applianceName = robotConfig.modelCode
                    applianceKey = robotConfig.firmwareVersion
                    thingType = robotConfig.displayName
                    imageUrl = appliance.medias?.firstOrNull()?.getThumbs()
                    // Null when no product matches the firmware version or the lookup fails; the
                    // entry is still listed.
                    iotApplianceProductId = getIotApplianceProductId(robotConfig.firmwareVersion)
                }
            }
    }

    /**
     * Each scan emission is converted as a whole. Entries missing a name, id or thing type are
     * dropped, so a scan of three where one has a null id yields two services. No product id is
     * set for nearby items.
     */
    override fun getNearbyAppliances(): Flow<List<ApplianceService>> =
        scanNearbyAppliances.value()
            .map { appliances ->
                appliances.mapNotNull { appliance ->
                    val name = appliance.name
                    val id = appliance.id
                    val thingType = appliance.thingType
                    if (name == null || id == null || thingType == null) {
                        null
                    } else {
                        ApplianceService().apply {
                            applianceName = name
                            applianceKey = id
                            this.thingType = thingType
                            imageUrl = appliance.medias?.firstOrNull()?.getThumbs()
                        }
                    }
                }
            }

    /**
     * Returns NotSupported until a selectAppliance call has completed, then whatever the latest
     * selection produced, which may itself be NotSupported.
     */
    override suspend fun getSelectedAppliance(): SelectedApplianceConfigurationAvailability = selectedAppliance

    /**
     * The result is stored even when it is NotSupported, replacing an earlier Available selection;
     * if onApplianceSelected throws, the previous value stays.
     */
    override suspend fun selectAppliance(
        applianceInterface: ApplianceInterface,
        isInPairingModeByDefault: Boolean,
    ): SelectedApplianceConfigurationAvailability =
        onApplianceSelected(applianceInterface, isInPairingModeByDefault).also { selectedAppliance = it }

    private suspend fun onApplianceSelected(
        applianceInterface: ApplianceInterface,
        isForced: Boolean,
    ): SelectedApplianceConfigurationAvailability {
        // Throws when the repository returns no appliance for the MAC address, so selection fails
        // before any initialization or logout.
        val robotConfig = applianceRepository.getAppliance(applianceInterface.macAddress)
            .await()!!
            .toRobotConfig()

        // Only internally owned pairing continues; deprecated or external owners return here with
        // no initialization, logout or flag clearing.
        when (robotConfig.pairingOwner) {
            PairingOwner.DEPRECATED, PairingOwner.EXTERNAL -> {
                return SelectedApplianceConfigurationAvailability.NotSupported
            }

            PairingOwner.INTERNAL -> Unit
        }

        // Fetched before the side effects below, so if this call throws, managers, technology and
        // the session are left untouched.
        val videoHowToConfiguration = PairingResourcesGetter.getPairingVideoUrl(robotConfig.firmwareVersion, contentApi)
        // Managers are initialized before the robot's technology, and the user is logged out last;
        // each step waits for the previous one to complete.
        iotConfigurationRepository.value.initAllManagers().await()
        iotConfigurationRepository.value.initTechnology(robotConfig.technology).await()
        userDataSource.value.logout().await()

        // Only BRANEREX robots keep a pairing-done flag, so it is cleared here to start a fresh
        // pairing.
        if (robotConfig.technology == RobotTechnology.BRANEREX) {
            branerexPairingDoneRepository.value.clearPairingDoneFlag()
        }

        val pairingResourcesConfiguration = PairingResourcesGetter.createPairingResourcesConfiguration(
            videoUrl = when (videoHowToConfiguration) {
                is VideoHowToConfiguration.WithVideo -> videoHowToConfiguration.thumbnailUrl
                is VideoHowToConfiguration.WithoutVideo -> null
            },
            robotConfig = robotConfig,
        )
        // Name, key, thing type and product id use the same robot config fields as
        // getAllSelectableAppliances, so the selection matches its catalog entry.
        // canProvideWifiList is true when isInPairingModeByDefault was passed or localization is
        // supported; for example, false with localization supported gives true. The pairing-mode
        // default ignores that argument and follows cleaning-zone support.
        return SelectedApplianceConfigurationAvailability.Available(
            SelectedApplianceConfiguration(
                applianceName = robotConfig.modelCode,
                applianceKey = robotConfig.firmwareVersion,
                iotApplianceProductId = getIotApplianceProductId(robotConfig.firmwareVersion),
                thingType = robotConfig.displayName,
                // BLE when supported, otherwise the access point used by the robot's technology
                pairingType = if (robotConfig.isHumidificationSupported) {
                    // Humidification support is checked before technology, so such a robot pairs
                    // over BLE whatever its technology.
                    PairingType.BLE
                } else {
                    when (robotConfig.technology) {
                        // SEB and BRANEREX share one fixed access point name and passphrase.
                        RobotTechnology.SEB, RobotTechnology.BRANEREX ->
                            PairingType.Wifi(Ssid.Known("SEB_accessPoint"), "SEB_ACCESS_POINT_WPA2")

                        // TUYA robots get a partial SSID built from two parts and an empty
                        // passphrase.
                        RobotTechnology.TUYA ->
                            PairingType.Wifi(Ssid.Partial("SmartLife-", "XXXX"), "")
                    }
                },
                additionalPages = ArrayList(PairingResourcesGetter.buildSwitchOnResources(robotConfig)),
                overriddenResources = OverriddenResources(
                    pairingResourcesConfiguration.overriddenResources
                        as Map<OverriddenResources.OverriddenResourceType, Map<String, OverriddenResource>>
                ),
                onboardingTips = pairingResourcesConfiguration.onboardingTips.filterIsInstance<OnboardingTip>(),
                canProvideWifiList = isForced || robotConfig.isLocalizationSupported,
                // As the launch helper sets it for a known robot.
                isPairingModeEnabledByDefault = robotConfig.isCleaningZoneSupported,
                videoHowToConfiguration = videoHowToConfiguration,
            ),
        )
    }

    // Any failure while fetching the matchings yields null
    private suspend fun getIotApplianceProductId(applianceId: String) =
        kotlin.runCatching {
            // Matches on the id the caller passes, and every caller here passes a firmware
            // version; when several products match, the first one wins.
            applianceRepository.iotProductIds.await()
                .firstOrNull { it.getApplianceId() == applianceId }
                ?.getProductId()
        }.getOrNull()
}
