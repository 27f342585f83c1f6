/*
 * A sealed set of the results a deep link can resolve to, so a when over them can be exhaustive.
 * The data objects carry nothing. The three data classes carry a nullable maintenance type, a
 * nullable robot config, or a URI, and None means no action.
 */
package com.zensavo.dralalor.deeplink

import android.net.Uri
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.maintenance.data.Maintenance

/**
 * Main actions supported by deep links
 */
sealed class AspiDeepLinkAction {
    /*
         Navigation action
     */
    data object GoToSchedules : AspiDeepLinkAction()

    data object GoToHistory : AspiDeepLinkAction()

    data object GoToProductDetail : AspiDeepLinkAction()

    data object GoToContactUs : AspiDeepLinkAction()

    data class GoToMaintenanceDetail(val maintenanceType: Maintenance.MaintenanceType?) : AspiDeepLinkAction()

    data class StartPairing(val robotConfig: RobotConfigImpl?) : AspiDeepLinkAction()

    data class OpenBrowser(val uri: Uri) : AspiDeepLinkAction()

    data object None : AspiDeepLinkAction()
}
