/*
 * Runs each step of the appliance detail presenter's Rx chains, one branch per kind, so that one
 * class can stand in wherever RxJava or the mapper classes expect a function. Each branch casts
 * its untyped input to the type it expects and throws ClassCastException on anything else. The
 * steps share state through the presenter: step 4 records productId, which step 8 reads, and step
 * 6 records applianceModelId, which step 13 reads, so those writes have to happen first. Steps
 * reach one another by building new instances with another kind.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toGSEvent
import com.zensavo.modcore.extension.rx.ignoreUnit
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber

/**
 * Steps of the detail presenter's Rx chains; [kind] selects the step.
 */
internal class ApplianceDetailPresenterSteps(val presenter: ApplianceSelectionV3ApplianceDetailPresenter, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Chooses how the appliance may be edited, from Pair(Pair(step, isForceDelete),
            // userAppliance). Step 1 without force delete gives DELETE at once. Step 1 with
            // isForceDelete true, or any other step, goes on to ask the product service.
            0 -> {
                (input as Pair<*, *>).let { pair ->
                    (pair.first as Pair<*, *>).let { pairStatus ->
                        (pair.second as UserAppliance).let { userAppliance ->
                            val (step, isForceDelete) = (pairStatus.first as Number).toInt() to pairStatus.second as Boolean
                            // The product the appliance stands for, which its renaming and unpairing name
                            ApplianceDetailPresenterSteps(presenter, 4).invoke(userAppliance)
                            if (step == 1 && !isForceDelete) {
                                Single.just(ApplianceSelectionV3ApplianceDetailPresenter.EditionType.DELETE)
                            } else {
                                val productService = presenter.dependencies.applianceDetailServiceProduct
                                // The remote lookup runs only when a product service exists and
                                // the presenter isn't busy. Any error becomes DELETE, and cache()
                                // lets later subscribers reuse the first answer without calling
                                // the service again.
                                if (productService != null && !presenter.isBusy) {
                                    productService.getDeleteEditionType(presenter.applianceId.orEmpty())
                                            .map { MappingFunction(0, ApplianceDetailPresenterSteps(presenter, 2)).apply(it) as ApplianceSelectionV3ApplianceDetailPresenter.EditionType }
                                            .onErrorReturnItem(ApplianceSelectionV3ApplianceDetailPresenter.EditionType.DELETE)
                                            .cache()
                                } else {
                                    Single.just(ApplianceSelectionV3ApplianceDetailPresenter.EditionType.DELETE)
                                }
                            }
                        }
                    }
                }
            }
            // Shows a message resource styled by the edition type: CHANGE shows a plain message,
            // DELETE an error, and NONE shows nothing.
            1 -> {
                (input as Pair<*, *>).let { pair ->

                    (pair.first as ApplianceSelectionV3ApplianceDetailPresenter.EditionType).let { editionType ->
                        val message = pair.second as Int

                        // Because ignoreUnit makes this when an expression, it must stay
                        // exhaustive, so a new EditionType value fails to compile until it is
                        // handled here.
                        when (editionType) {
                            ApplianceSelectionV3ApplianceDetailPresenter.EditionType.CHANGE -> {
                                presenter.view.showMessageRes(message)
                            }
                            ApplianceSelectionV3ApplianceDetailPresenter.EditionType.DELETE -> {
                                presenter.view.showErrorMessage(message)
                            }
                            ApplianceSelectionV3ApplianceDetailPresenter.EditionType.NONE -> Unit
                        }.ignoreUnit()
                        Unit
                    }
                }
            }
            // Translates the service's edition type one to one into the presenter's enum; step 0
            // calls it through MappingFunction kind 0.
            2 -> {
                (input as ApplianceDetailService.Product.RemoteEditionType).let { remoteEditionType ->

                    when (remoteEditionType) {
                        ApplianceDetailService.Product.RemoteEditionType.CHANGE -> ApplianceSelectionV3ApplianceDetailPresenter.EditionType.CHANGE
                        ApplianceDetailService.Product.RemoteEditionType.DELETE -> ApplianceSelectionV3ApplianceDetailPresenter.EditionType.DELETE
                        ApplianceDetailService.Product.RemoteEditionType.NONE -> ApplianceSelectionV3ApplianceDetailPresenter.EditionType.NONE
                    }
                }
            }
            // Finds the presenter's appliance among all stored appliances, using step 5 as the
            // filter. firstElement completes empty when nothing matches, so only a match reaches
            // step 6 and the pairing. The paired device state is null when no entry's id equals
            // the appliance's applianceId.
            3 -> {
                (input as List<*>).let { deviceStateList ->
                    presenter.applianceRepository.listFullQualifiedUserAppliances()
                            .flatMapObservable(MappingFunction(3, DetailActionFunction(3)) as Function<Any, ObservableSource<Any>>)
                            .filter(FilterPredicate(1, ApplianceDetailPresenterSteps(presenter, 5)))
                            .firstElement()
                            .doOnSuccess { ApplianceDetailPresenterSteps(presenter, 6).invoke(it) }
                            .map(MappingFunction(5, DeviceStatePairFunction(deviceStateList, 1)))
                }
            }
            // Records the product id that step 8 reads later.
            4 -> {
                (input as UserAppliance).let { userAppliance ->
                    presenter.productId = userAppliance.productId
                }
            }
            // Filter test for step 3: true only for the appliance whose id equals the presenter's
            // applianceId.
            5 -> {
                (input as FullQualifiedUserAppliance).let { fullQualifiedUserAppliance ->
                    fullQualifiedUserAppliance.userAppliance.id == presenter.applianceId
                }
            }
            // Stores the matched appliance's model id, which step 13 uses for navigation.
            6 -> {
                (input as FullQualifiedUserAppliance).let { fullQualifiedUserAppliance ->
                    presenter.applianceModelId = fullQualifiedUserAppliance.appliance.id
                }
            }
            // Emits the new nickname only after the rename completes; a null applianceId is sent
            // as an empty string.
            7 -> {
                (input as String).let { newNickname ->
                    presenter.applianceRepository.renameUserAppliance(presenter.applianceId.orEmpty(), newNickname)
                            .toSingleDefault(newNickname)
                }

            }
            // Updates the product with the productId stored by step 4, then passes the nickname
            // on; without a product service the nickname passes straight through.
            8 -> {
                (input as String).let { newNickname ->
                    presenter.dependencies.applianceDetailServiceProduct?.updateApplianceCompletable(presenter.applianceId.orEmpty(), presenter.productId)
                            ?.toSingleDefault(newNickname) ?: Single.just(newNickname)
                }
            }
            // Tracks the delete button event and returns Unit so the chain goes on.
            9 -> {
                (input as Unit).let {
                    presenter.eventCollector?.track(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Delete.toGSEvent())
                    Unit
                }
            }
            // On a delete failure, logs the error and shows the delete dialog again.
            10 -> {
                (input as Throwable).let { error ->
                    Timber.e(error)
                    presenter.view.showDeleteDialog()
                }
            }
            // defer builds the product-deletion Single only when the zip is subscribed. The zip
            // emits a Pair of both results, or fails if either one fails.
            11 -> {
                (input as Unit).let {
                    presenter.createDeleteSingle()
                            .zipWith(Single.defer(DeleteProductCallable(presenter)))
                }
            }
            12 -> {
                (input as Pair<*, *>).let { (first, second) ->
                    val fullQualifiedUserAppliance = first as FullQualifiedUserAppliance
                    val applianceDeviceState = second as ApplianceDeviceState?
                    val thumbs = fullQualifiedUserAppliance.appliance.thumbs
                    // The user's nickname overrides the catalogue name: name "Oven" with nickname
                    // "Kitchen" gives "Kitchen", and a null nickname keeps "Oven".
                    var nickname: String? = fullQualifiedUserAppliance.appliance.name
                    fullQualifiedUserAppliance.userAppliance.nickname?.let {
                        nickname = it
                    }
                    // When both names are null, nothing is shown, not even the toolbar title.
                    nickname?.let {
                        // The icon is the first domain's name resource, or null when the appliance
                        // has no domain.
                        val icon: Int? = fullQualifiedUserAppliance.appliance.firstDomainId?.let { domainId ->
                            presenter.domainRepository.getDomain(domainId).nameRes
                        }

                        presenter.view.showApplianceInfo(thumbs, it, icon, presenter.labelProvider?.getLabel(), applianceDeviceState)
                        presenter.view.setToolbarTitle(it)
                    }
                    Unit
                }
            }
            // Uses whatever applianceModelId step 6 last stored.
            13 -> {
                (input as String).let { domainKey ->
                    presenter.view.navigateToDomain(domainKey, presenter.applianceModelId)
                }
            }
            14 -> {
                (input as Disposable).let {
                    presenter.view.close()
                }
            }
            // Steps 15 and 16 ignore the Throwable and only change the loading UI: 15 shows the
            // loader and 16 hides it.
            15 -> {
                (input as Throwable).let {
                    presenter.view.showLoader()
                }
            }
            16 -> {
                (input as Throwable).let {
                    presenter.view.hideLoading()
                }
            }
            // Logs a load failure and replaces the content with the empty state.
            17 -> {
                (input as Throwable).let { throwable ->
                    Timber.e(throwable)
                    presenter.view.showEmptyState()
                }
            }
            18 -> {
                (input as Appliance).let { appliance ->
                    presenter.view.showHeader(presenter.applianceId, appliance.id)
                }
            }
            19 -> {
                (input as Throwable).let { throwable ->
                    Timber.e(throwable)
                    presenter.view.hideDeleteDialog()
                }
            }
            else -> {
                // Every other kind expects a Boolean: true hides the progress indicator and false
                // closes the delete dialog.
                val value = input as Boolean
                if (value) {
                    presenter.view.hideProgress()
                } else {
                    presenter.view.hideDeleteDialog()
                }
            }
        }
    }
}
