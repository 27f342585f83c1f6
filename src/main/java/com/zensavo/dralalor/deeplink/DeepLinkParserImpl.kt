/*
 * Turns an incoming Uri into a navigation action by matching its path against a fixed set of
 * sealed deep-link objects. parse first resolves the path with fromUri, then reads whatever query
 * parameter the matched link needs. An appliance id is looked up through a use case and converted
 * to a robot config; a maintenance nature value is matched against the maintenance types. Paths
 * that match no link go to a second use case, which chooses between opening the browser and doing
 * nothing.
 */
package com.zensavo.dralalor.deeplink

import android.net.Uri
import com.zensavo.dralalor.extension.toRobotConfig
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.mapper.MaintenanceTypeMapper
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCase
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal class DeepLinkParserImpl(
    private val getApplianceByApplianceId: GetApplianceByApplianceIdUseCase,
    private val shouldOpenUriInBrowser: ShouldOpenUriInBrowserUseCase
) : DeepLinkParser {

    override suspend fun parse(uri: Uri): AspiDeepLinkAction {
        Timber.d("DeepLinkParser # handleDeepLink with uri: $uri")
        // Matching uses only the path, so "/contact_us?x=1" still resolves to ContactUs, while
        // "/contact_us/" resolves to null because the comparison is exact.
        val deepLink = DralaLorDeepLink.fromUri(uri)
        return when (deepLink) {
            // Deeplink : APPLIANCE DETAIL
            is DralaLorDeepLink.ApplianceAutoSelection -> {
                val receivedApplianceId = uri?.getQueryParameter(DralaLorDeepLink.ApplianceAutoSelection.PARAM_APPLIANCE_ID)
                Timber.d("DeepLinkParser # Appliance detail deep link received for applianceId: $receivedApplianceId")
                if (receivedApplianceId == null) {
                    // A link without an applianceId still starts pairing, with no robot
                    // preselected.
                    return AspiDeepLinkAction.StartPairing(null)
                }

                // Any failure in looking up the appliance or converting it to a robot config, except
                // cancellation, still starts pairing, just with no preselected robot.
                return runCatching {
                    getApplianceByApplianceId.getApplianceByApplianceId(receivedApplianceId).toRobotConfig()
                }
                    .onFailure { if (it is CancellationException) throw it }
                    .getOrNull()
                    ?.let { robotConfig ->
                        AspiDeepLinkAction.StartPairing(robotConfig)
                    }
                    ?: AspiDeepLinkAction.StartPairing(null)
            }

            DralaLorDeepLink.ContactUs -> AspiDeepLinkAction.GoToContactUs
            DralaLorDeepLink.History -> AspiDeepLinkAction.GoToHistory
            DralaLorDeepLink.ProductDetail -> AspiDeepLinkAction.GoToProductDetail
            DralaLorDeepLink.Schedules -> AspiDeepLinkAction.GoToSchedules
            DralaLorDeepLink.Maintenance -> {
                val receivedNatureId = uri?.getQueryParameter(DralaLorDeepLink.Maintenance.PARAM_NATURE_ID)
                Timber.d("DeepLinkParser # Maintenance detail deep link received for natureId: $receivedNatureId")

                // Takes the first MaintenanceType whose robot name equals the nature parameter; a
                // missing or unmatched value yields null, and the maintenance detail action is
                // still returned with that null type.
                val test = MaintenanceType.entries.firstOrNull { maintenance ->
                    MaintenanceTypeMapper.toRobotName(maintenance) == receivedNatureId
                }

                AspiDeepLinkAction.GoToMaintenanceDetail(maintenanceType = test)
            }

            // Unknown deep link: open the uri in the device browser when the use case allows it
            null -> {
                // Only paths outside the known set reach this branch; the use case alone decides
                // whether the browser is opened.
                if (uri is Uri && shouldOpenUriInBrowser.shouldOpenUri(uri)) {
                    AspiDeepLinkAction.OpenBrowser(uri)
                } else {
                    Timber.d("DeepLinkParser # Unknown deep link received: $uri -> $deepLink")
                    AspiDeepLinkAction.None
                }
            }
        }
    }

    sealed class DralaLorDeepLink(val path: String) {
        companion object {
            /**
             * Uses Kotlin reflection over the sealed subclasses and compares each object's path
             * with uri.path; a null uri or null path matches nothing, since every declared path is
             * non-null.
             */
            fun fromUri(uri: Uri?) =
                DralaLorDeepLink::class.sealedSubclasses
                    .find { it.objectInstance?.path == uri?.path }
                    ?.objectInstance
        }

        data object ApplianceAutoSelection : DralaLorDeepLink("/appliance/autoselection") {
            /**
             * Query key read by parse for the appliance id.
             */
            const val PARAM_APPLIANCE_ID = "applianceId"
        }
        data object ProductDetail : DralaLorDeepLink("/product_detail")
        data object ContactUs : DralaLorDeepLink("/contact_us")
        data object Schedules : DralaLorDeepLink("/dralalor/schedules")
        data object History : DralaLorDeepLink("/dralalor/history")
        data object Maintenance : DralaLorDeepLink("/dralalor/maintenance") {
            /**
             * Query key read by parse for the maintenance nature value.
             */
            const val PARAM_NATURE_ID = "nature"
        }
    }
}
