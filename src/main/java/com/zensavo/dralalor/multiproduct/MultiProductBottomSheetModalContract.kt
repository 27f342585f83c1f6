/*
 * Defines the state, user intents and one-shot events for a bottom sheet that lists IoT products
 * and leads into pairing, selection or product management. User intents such as appliance
 * selection, add, manage or pairing completion go in. The resulting product list and selection are
 * held as state, while navigation and error signals are emitted as separate events.
 */
package com.zensavo.dralalor.multiproduct

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult

interface MultiProductBottomSheetModalContract {
    /**
     * selectedIotApplianceId is nullable, so the state can exist with products listed but none
     * chosen.
     */
    data class MultiProductBottomSheetModalState(
        val products: List<BottomSheetModalProduct>,
        val selectedIotApplianceId: String?
    ) : MviState

    sealed class MultiProductBottomSheetModalEvent : MviEvent {
        /**
         * The robot config and nickname are nullable, so pairing can be requested without either
         * being known.
         */
        data class GoToPairing(
            val pairingOverWifiLaunchHelper: PairingOverWifiLaunchHelper,
            val robotConfig: RobotConfigImpl?,
            val nickName: String?,
        ) :
            MultiProductBottomSheetModalEvent()

        data object GoToManualPairing : MultiProductBottomSheetModalEvent()
        data object GoToTuyaApplicationRedirection : MultiProductBottomSheetModalEvent()
        data object GoToSelectNewProduct : MultiProductBottomSheetModalEvent()
        /**
         * Carries only the appliance id, unlike NewApplianceSelected, which also takes a nickname.
         */
        data class NewProductSelected(val iotApplianceId: String): MultiProductBottomSheetModalEvent()
        data object GoToManageProducts : MultiProductBottomSheetModalEvent()
        data object DisplayAddProductError : MultiProductBottomSheetModalEvent()
    }

    sealed class MultiProductBottomSheetModalUserIntent : MviUserIntent {
        data class StartPairingAutomatically(val robotConfig: RobotConfigImpl?) :
            MultiProductBottomSheetModalUserIntent()

        data class NewApplianceSelected(
            val selectedApplianceId: String,
            val selectedApplianceNickname: String?,
        ) :
            MultiProductBottomSheetModalUserIntent()

        data object AddNewProductClicked : MultiProductBottomSheetModalUserIntent()
        data object ManageProductsClicked : MultiProductBottomSheetModalUserIntent()
        data class OnIotPairingFinish(val reason: IotPairingFinishResult) :
            MultiProductBottomSheetModalUserIntent()
    }

    /**
     * Two-way outcome for deciding on auto-pairing; even the start branch may hold a null config.
     */
    sealed class ShouldStartPairingAutomatically {
        data class StartPairingAutomatically(val robotConfigToPair: RobotConfigImpl?) :
            ShouldStartPairingAutomatically()

        data object DoNotStartPairingAutomatically : ShouldStartPairingAutomatically()
    }

    data class BottomSheetModalProduct(
        val iotApplianceId: String,
        val productName: String,
        val productImage: ProductImage,
    ) {
        /**
         * Being sealed, a `when` over Resource (local resource id) and Url (remote image) is
         * exhaustive without an else branch.
         */
        sealed class ProductImage {
            data class Resource(val resourceId: Int) : ProductImage()
            data class Url(val url: String) : ProductImage()
        }
    }

    /**
     * Holds the analytics event source that identifies where the multi-product flow was opened
     * from.
     */
    data class MultiProductBottomSheetConfigurationParameters(
        val multiProductEventSource: DralalorCustomEvent.MultiProductEvent.MultiProductEventSource
    )
}
