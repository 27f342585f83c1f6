/*
 * Loads the appliance catalog and the user's saved appliances, shows them, and saves the appliance
 * the user picks. Saving runs in a fixed order: store the new user appliance, then either delete
 * the previously selected one (after the view confirms) or resolve an addition redirection, then
 * copy the group's default kitchenware onto the new appliance and finish the view. Every
 * subscription goes into one CompositeDisposable that unsubscribe clears. Each view call is
 * guarded by isActive, so results that arrive after the screen is gone are dropped.
 */
package com.zensavo.modapplianceselection.ui.screens.applianceselection

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.extension.doOnTerminateInternal
import com.zensavo.modapplianceselection.ui.screens.applianceselection.adapter.ApplianceSelectionAdapter.ApplianceSelectionAdapterData
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface.EditionType.AdditionType
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface.ProductChangePostRedirection
import com.zensavo.modcore.extension.rx.filterSingleElementsList
import com.zensavo.modcore.extension.rx.mapSingleElementsList

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class ApplianceSelectionPresenter(
    private val applianceSelectionApi: ApplianceSelectionApi,
    private val environmentDataSource: UiEnvironment,
    private val applianceData: ApplianceSelectionPresenterData,
    private val applianceSelectionPrefHelper: ApplianceSelectionPrefHelper,
    private val view: ApplianceSelectionContract.View
) : ApplianceSelectionContract.Presenter {

    /**
     * A non-null userApplianceId makes saving a replacement of that user appliance. A non-null
     * applianceFamilyId takes precedence over applianceDomainId when loading the catalog.
     */
    data class ApplianceSelectionPresenterData(
        val applianceDomainId: String,
        val applianceFamilyId: String?,
        val userApplianceId: String?,
        val productId: String?
    )

    /**
     * clear (not dispose) keeps the container usable, so subscribe can run again after
     * unsubscribe.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun subscribe() {
        loadAppliances()
    }

    override fun unsubscribe() {
        compositeDisposable.clear()
    }

    override fun addUserAppliance(adapterAppliance: ApplianceSelectionAdapterData) {
        val appliance = UserAppliance(adapterAppliance.applianceId, adapterAppliance.selectedCapacity)

        // Nothing runs yet; the save only executes when the chain below is subscribed.
        val addAppliance = applianceSelectionApi.saveUserAppliance(appliance)

        // An already selected user appliance is replaced by the new one
        val removeOldAppliance = applianceData.userApplianceId?.let { applianceID ->
            val productId = applianceData.productId

            // The value emitted by the view is ignored; an error from it aborts the chain before
            // the old appliance is deleted.
            view.notifyProductDeletion(applianceID, productId).flatMap {
                removeUserAppliance(applianceID, productId, appliance.id)
            }
        } ?: environmentDataSource.selectionEditionInterface.resolveRedirection(AdditionType())

        // Any failure in save, removal or kitchenware copy goes straight to onError, which only
        // logs it. In that case the view is not finished, though the loading dialog is still
        // dismissed. The kitchenware step keeps only items with isDefault == true and replaces the
        // new appliance's kitchenware with them. toSingle passes the redirection result through
        // unchanged.
        addAppliance.andThen(removeOldAppliance)
            .flatMap { editionResult ->
                applianceSelectionApi.getKitchenwareList(adapterAppliance.applianceGroupId, null)
                    .filterSingleElementsList { it.isDefault == true }
                    .mapSingleElementsList { it.toUserKitchenware(appliance.id) }
                    .flatMapCompletable { applianceSelectionApi.replaceUserKitchenwares(appliance.id, it) }
                    .toSingle { editionResult }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that subscribes, because observeOn above does
                // not move it to the main thread.
                if (view.isActive()) view.showLoadingDialog()
            }
            .doOnTerminateInternal {
                if (view.isActive()) view.dismissLoadingDialog()
            }
            .subscribeBy(
                onSuccess = {
                    applianceSelectionPrefHelper.markFirstLaunchSelectionDone()
                    if (view.isActive()) {
                        // The first-launch flag is marked before this check, so it is set even
                        // when the view is no longer active.
                        view.finish(it, adapterAppliance.applianceId)
                    }
                },
                onError = { Timber.e(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * ChangeType receives both the removed and the new appliance id.
     */
    private fun removeUserAppliance(
        applianceID: String,
        productId: String?,
        newApplianceId: String
    ): Single<ProductChangePostRedirection> {
        // The edition service is notified only after the removal completes, so a failed removal
        // skips the ChangeType notification.
        return applianceSelectionApi.deleteUserAppliance(applianceID)
            .andThen(
                environmentDataSource.selectionEditionInterface.resolveRedirection(
                    ApplianceSelectionEditionInterface.EditionType.ChangeType(applianceID, newApplianceId)
                )
            )
    }

    private fun loadAppliances() {
        // zip waits for both lists; if either request fails, the screen shows the empty state
        // instead of partial data.
        Singles.zip(
            getAppliances(),
            getSelectedAppliances()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (view.isActive()) view.showLoadingDialog()
            }
            .doOnTerminateInternal {
                if (view.isActive()) view.dismissLoadingDialog()
            }
            .subscribeBy(
                onSuccess = {
                    val appliances = it.first
                    val selectedAppliances = it.second
                    if (view.isActive()) {
                        if (appliances.isEmpty()) {
                            // An empty catalog shows the empty state even when the user already
                            // has saved appliances.
                            view.showNoAppliance()
                        } else {
                            view.showAppliances(appliances, selectedAppliances)
                        }
                    }
                },
                onError = {
                    Timber.e(it)
                    if (view.isActive()) {
                        view.showNoAppliance()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * For example, with applianceFamilyId "f1" only getAppliancesFromFamilyId("f1") is called, and
     * the domain id is ignored.
     */
    private fun getAppliances(): Single<List<ApplianceSelectionAdapterData>> =
        applianceData.applianceFamilyId?.let {
            applianceSelectionApi.getAppliancesFromFamilyId(it)
                .mapSingleElementsList { appliance -> toAdapterData(appliance) }
        } ?: applianceSelectionApi.getAppliancesFromDomain(applianceData.applianceDomainId)
            .mapSingleElementsList { toAdapterData(it) }

    /**
     * Makes one getAppliance request per saved user appliance; a single failed lookup fails the
     * whole list. flatMapSingle does not keep source order, so the result may be ordered
     * differently from getUserAppliances. No saved appliances yields an empty list.
     */
    private fun getSelectedAppliances(): Single<List<ApplianceSelectionAdapterData>> =
        applianceSelectionApi.getUserAppliances()
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { userAppliance ->
                applianceSelectionApi.getAppliance(userAppliance.applianceId)
                    .map { toAdapterData(it, userAppliance.selectedCapacity) }
            }
            .toList()

    /**
     * Missing name, id or group id become "__", null capacities become an empty list, and catalog
     * entries carry no selected capacity.
     */
    private fun toAdapterData(
        appliance: Appliance,
        selectedCapacity: ApplianceCapacity? = null
    ): ApplianceSelectionAdapterData = ApplianceSelectionAdapterData(
        appliance.name ?: "__",
        appliance.id ?: "__",
        appliance.applianceGroup?.id ?: "__",
        appliance.medias?.let {
            // An empty media list yields "" rather than "__". A null first media or null thumbs
            // falls through to "__".
            if (it.isEmpty()) "" else it[0]?.thumbs
        } ?: "__",
        appliance.capacities?.toList() ?: listOf(),
        selectedCapacity
    )
}
