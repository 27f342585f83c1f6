/*
 * Parses the deep-link URI carried by a home action and turns the parsed result into either a
 * one-off navigation event or a bottom-sheet state change. Failures are only logged, so a bad link
 * leaves the screen as it is.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.deeplink.AspiDeepLinkAction
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import timber.log.Timber

internal suspend fun HomeViewModel.handleDeepLinkAction(action: HomeViewModel.HomeAction) {
    runCatching {
        // The cast expects only HandleDeepLink actions here; any other action throws
        // ClassCastException, which reaches the failure branch and is only logged.
        val deepLinkAction = deepLinkParser.parse((action as HomeViewModel.HomeAction.HandleDeepLink).deepLinkUri)
        when (deepLinkAction) {
            is AspiDeepLinkAction.None -> Unit
            is AspiDeepLinkAction.OpenBrowser -> publishEvent(HomeContract.HomeEvent.OpenBrowser(deepLinkAction.uri))
            AspiDeepLinkAction.GoToHistory -> publishEvent(HomeContract.HomeEvent.GoToHistory)
            AspiDeepLinkAction.GoToProductDetail -> publishEvent(HomeContract.HomeEvent.GoToProductDetail)
            AspiDeepLinkAction.GoToContactUs -> publishEvent(HomeContract.HomeEvent.GoToContactUs)
            is AspiDeepLinkAction.GoToMaintenanceDetail -> publishEvent(HomeContract.HomeEvent.GoToMaintenanceDetail(deepLinkAction.maintenanceType))
            is AspiDeepLinkAction.StartPairing -> {
                // Pairing goes through state rather than an event: the multi-product sheet opens
                // with the link's robot config so that it starts pairing on its own.
                publishActionResult(
                    HomeViewModel.HomeActionResult.BottomSheetStateChanged(
                        HomeContract.HomeBottomSheetState.MultiProduct(
                            MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically.StartPairingAutomatically(
                                robotConfigToPair = deepLinkAction.robotConfig
                            )
                        )
                    )
                )
            }
            // If there is no current appliance or no robot config, the null-safe chain gives null,
            // which compares as false and picks the schedule list without maps.
            AspiDeepLinkAction.GoToSchedules -> {
                publishEvent(
                    HomeContract.HomeEvent.GoToSchedules(
                        // The map-based schedule list is the one of robots with maps (as SchedulingActivityLauncher).
                        getCurrentIotAppliance()?.robotConfig?.isMapSupported == true
                    )
                )
            }
        }
    }.onFailureExceptCancellation {
        Timber.w(it, action.toString())
    }
}
