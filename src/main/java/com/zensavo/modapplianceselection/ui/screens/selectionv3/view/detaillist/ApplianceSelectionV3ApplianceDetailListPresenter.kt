/*
 * Fills the appliance detail list through two independent reactive requests started by one call.
 * The first fetches the appliance by IoT product id and runs kitchenware handling. The second
 * builds the additional-information rows, from the stored user appliance when an id is given or
 * from the passed capacity otherwise, and may add product details and a firmware version. Both
 * deliver on the Android main thread, and the manual or product link is chosen before either
 * request finishes.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist

import android.content.Context
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceManual
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceProduct
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.FirmwareVersion
import app.lambdas.ApplianceBatchFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListContract.Presenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListContract.View
import com.zensavo.modapplianceselection.ui.utils.ApplianceUtils
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ApplianceSelectionV3ApplianceDetailListPresenter(
    val view: View,
    val api: ApplianceSelectionApi,
    val manualService: DralalorApplianceDetailServiceManual?,
    val productService: DralalorApplianceDetailServiceProduct?,
) : Presenter {

    override fun updateAdditionInformation(
        context: Context,
        applianceId: String?,
        iotProductId: String?,
        capacity: ApplianceCapacity?,
        preselectedKitchenwareKeys: List<String>,
    ) {
        val kitchenwareWhenIotProductIdNotNullObservable = if (iotProductId != null) {
            api.getAppliance(iotProductId)
                .flatMapMaybe {
                    // The appliance's step (the presenter first: mode 1)
                    KitchenwareUpdateFunction(this, applianceId, preselectedKitchenwareKeys).invoke(it) as Maybe<*>
                }
        } else {
            // Without an IoT product id the chain completes empty, so only onComplete runs and the
            // loading indicator is hidden.
            Maybe.empty()
        }
        // Errors go to PresenterResultHandler with 1 and values with 2. Completion without a value
        // hides loading on view directly, not through currentView.
        kitchenwareWhenIotProductIdNotNullObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { PresenterResultHandler(this, 1).invoke(it) },
                onComplete = {
                    view.hideLoading()
                },
                onSuccess = { PresenterResultHandler(this, 2).invoke(it) },
            )

        val detailsObservable = if (applianceId != null) {
            api.getUserAppliance(applianceId)
                .flatMap { userAppliance ->
                    // The selected capacity's row, then the product's details when the service
                    // gives them (the step ApplianceEditionLambda 8 holds, out)
                    val items = withCapacityInformation(emptyList(), context, userAppliance.selectedCapacity)
                    val productId = userAppliance.productId
                    // Product details are requested only when both a product id and a
                    // productService exist; otherwise the empty Maybe leaves just the capacity
                    // row.
                    val detail = if (productId != null && productService != null) {
                        productService.getProductDetail(productId).toMaybe()
                    } else {
                        Maybe.empty()
                    }
                    // ApplianceBatchFunction turns a fetched detail into the pair of rows and
                    // optional firmware. An empty Maybe falls back to the capacity rows with no
                    // firmware, so this Single succeeds whenever the user appliance loads.
                    detail.map { ApplianceBatchFunction(items, 13).invoke(it) as Pair<List<View.AdditionalInformation>, FirmwareVersion?> }
                        .toSingle(items to null)
                }
        } else {
            // Without an applianceId the rows come from the capacity argument alone, and no
            // firmware is reported.
            val additionalInformationList = withCapacityInformation(
                emptyList<View.AdditionalInformation>(),
                context,
                capacity,
            )

            Single.just(
                additionalInformationList to null,
            )
        }
        // On error the list is cleared and loading is hidden through view itself; on success every
        // update goes through currentView.
        detailsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.d(it)
                    view.showAdditionalInformation(emptyList())
                    view.hideLoading()
                },
                onSuccess = { detailsAndFirmware ->
                    val (additionalInformationList, firmwareVersion) = detailsAndFirmware
                    currentView().showAdditionalInformation(additionalInformationList)
                    if (firmwareVersion != null) {
                        // Each branch ends by hiding loading, after it shows either the firmware
                        // version or the no-firmware state.
                        currentView().showFirmwareVersion()

                        val currentFirmwareVersion = parseFirmwareVersion(this)
                        val availableFirmwareVersion = parseFirmwareVersion(this)
                        if (currentFirmwareVersion != null && availableFirmwareVersion != null) {
                            // Versions with a different number of parts cannot be compared
                            if (availableFirmwareVersion.numbers.size != currentFirmwareVersion.numbers.size) {
                                throw FirmwareVersion.IncomparableFirmwareVersionsException()
                            }
                            if (availableFirmwareVersion.asDouble() > currentFirmwareVersion.asDouble()) {
                                // Nothing is done for a newer version
                            }
                        }
                        currentView().hideLoading()
                    } else {
                        currentView().showNoFirmware()
                        currentView().hideLoading()
                    }
                },
            )

        // The link is chosen at call time, before either request returns: the manual link when a
        // manualService is present, the product link otherwise.
        if (manualService != null) {
            currentView().showManualLink()
        } else {
            currentView().showProductLink()
        }
    }

    companion object {
        /**
         * Returns a new list with one capacity row appended when the capacity has a quantity, and
         * the given list unchanged otherwise. For an empty input and a quantity q, the result is a
         * single row whose value is ApplianceUtils.formatLiters(context, q).
         */
        @JvmStatic
        fun withCapacityInformation(
            additionalInformationList: List<View.AdditionalInformation>,
            context: Context,
            applianceCapacity: ApplianceCapacity?,
        ): List<View.AdditionalInformation> {
            return applianceCapacity?.quantity?.let { quantityInLiters ->
                additionalInformationList.plus(
                    View.AdditionalInformation(
                        title = TextResource.fromResourceId(
                            R.string.applianceselection_detail_product_information_capacity,
                            null,
                        ),
                        value = ApplianceUtils.formatLiters(
                            context,
                            quantityInLiters,
                        ),
                    ),
                )
            } ?: additionalInformationList
        }

        @JvmStatic
        fun parseFirmwareVersion(presenter: ApplianceSelectionV3ApplianceDetailListPresenter): FirmwareVersion? {
            // No version string is available here, so the result is null
            val firmwareVersion: String? = null
            // Splits on dots, drops parts that are not integers and returns null if none remain; a
            // string such as 1.x.3 would give FirmwareVersion(1, 3).
            return firmwareVersion
                ?.split(".")
                ?.mapNotNull { it.toIntOrNull() }
                ?.takeIf { it.isNotEmpty() }
                ?.let { FirmwareVersion(*it.toIntArray()) }
        }
    }

    /**
     * Returns the real view only while it reports itself attached, and a new NullView otherwise,
     * so callbacks that arrive after detachment have no effect.
     */
    fun currentView(): View =
        if (view.isAttached()) view else NullView()

    /**
     * A view in which every method does nothing and which always reports itself as detached.
     */
    class NullView : View {
        override fun isAttached(): Boolean = false

        override fun showLoading() {}

        override fun hideLoading() {}

        override fun showAdditionalInformation(additionalInformationList: List<View.AdditionalInformation>) {}

        override fun showKitchenwareCount(count: Int) {}

        override fun showProductLink() {}

        override fun showManualLink() {}

        override fun showFirmwareVersion() {}

        override fun showNoFirmware() {}
    }
}
