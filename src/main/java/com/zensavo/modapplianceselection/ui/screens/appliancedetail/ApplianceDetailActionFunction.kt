/*
 * Holds the reactive steps behind the appliance detail screen's edit, rename and delete flows.
 * Each step is picked by an integer type, and all of them read the shared state of one view model.
 * Branches call one another by building new instances around the same view model. The delete check
 * maps product answers through type 0. A rename chains type 4, which fills in a blank nickname via
 * type 9. Appliance data ends in the change action of the final branch. Wrapping in
 * DelegatingFunction lets these steps be handed to RxJava operators. Types 2, 6, 7 and 8 only push
 * flags to the view model's subjects and return Unit.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single

/**
 * Lambdas of the appliance detail screen bound to [viewModel]; [type] selects which one [invoke] runs.
 */
internal class ApplianceDetailActionFunction(val viewModel: ApplianceDetailViewModel, val type: Int) : (Any?) -> Any? {
    /**
     * Each branch casts [input] to the type its caller emits; a wrong type throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // Codes 0 to 10 have their own branches; any other code, negative ones included, falls to
        // the else branch that builds a change action from an Appliance.
        when (type) {
            0 -> {
                // The mapping is one-to-one, so a remote CHANGE, DELETE or NONE answer becomes the
                // matching EditionType; the when is exhaustive over the remote enum, so no default
                // is needed.
                return when (input as ApplianceDetailService.Product.RemoteEditionType) {
                    ApplianceDetailService.Product.RemoteEditionType.CHANGE -> EditionType.CHANGE
                    ApplianceDetailService.Product.RemoteEditionType.DELETE -> EditionType.DELETE
                    ApplianceDetailService.Product.RemoteEditionType.NONE -> EditionType.NONE
                }
            }
            1 -> {
                // Input pairs a count with a paired flag, and the count is read as any Number. For
                // example, (1, false) yields DELETE at once, while (1, true) or (2, false) go on
                // to ask the product.
                val pair = input as Pair<*, *>
                val count = (pair.component1() as Number).toInt()
                val isPaired = pair.component2() as Boolean
                if (count == 1 && !isPaired) {
                    return Single.just(EditionType.DELETE)
                }
                // With no product service the answer is also DELETE, so this branch always returns
                // a Single of an edition type.
                val product = viewModel.environmentUiDataSource.applianceDetailServiceProduct
                // cache() makes later subscribers reuse the first request's result instead of
                // asking the product again.
                return if (product != null) {
                    // Any failure while asking the product falls back to a deletion
                    product.getDeleteEditionType(viewModel.userApplianceId)
                        .map<EditionType>(DelegatingFunction(0, ApplianceDetailActionFunction(viewModel, 0)))
                        .onErrorReturnItem(EditionType.DELETE)
                        .cache()
                } else {
                    Single.just(EditionType.DELETE)
                }
            }
            2 -> {
                // Type 2 marks the page as loading while a nickname change is under way and returns
                // Unit, as a consumer needs no result.
                viewModel.isLoadingSubject.onNext(true)
                return Unit
            }
            3 -> {
                // Type 3 renames the appliance: a blank string resets the stored nickname, and any
                // other string is saved as the new one. After that, the product service, when
                // present, is told to update the appliance under the view model's domain key.
                val newNickname = input as String
                val blank = newNickname.isBlank()
                val repository = viewModel.applianceSelectionApi
                val userApplianceId = viewModel.userApplianceId
                val nicknameUpdate = if (blank) {
                    repository.resetUserApplianceNickname(userApplianceId)
                } else {
                    repository.renameUserAppliance(userApplianceId, newNickname)
                }
                val product = viewModel.environmentUiDataSource.applianceDetailServiceProduct
                val productUpdate = if (product != null) {
                    product.updateApplianceCompletable(userApplianceId, viewModel.domainKey)
                } else {
                    Completable.complete()
                }
                // The action step is built once, up front, and shared by the success and error
                // callbacks below.
                val action = ApplianceDetailFunction(viewModel, 0)
                // After the completable ends, the new nickname is emitted and passed through type
                // 4, so a blank entry comes out as the appliance name. On error the action still
                // runs, but the error propagates and no nickname is emitted. Int.MAX_VALUE lifts
                // flatMap's limit on inner sources running at once.
                return nicknameUpdate.andThen(productUpdate)
                    // The action runs once the update ends, whether it succeeded or failed
                    .doOnComplete { action.invoke() }
                    .doOnError { action.invoke() }
                    .andThen(Observable.just(newNickname))
                    .flatMap(
                        DelegatingFunction<String, ObservableSource<String>>(7, ApplianceDetailActionFunction(viewModel, 4)),
                        Int.MAX_VALUE
                    )
            }
            4 -> {
                val nickname = input as String
                return if (nickname.isBlank()) {
                    // A blank nickname is replaced by the appliance name
                    viewModel.applianceSelectionApi.getUserAppliance(viewModel.userApplianceId)
                        .flatMap<Appliance>(DelegatingFunction(10, ApplianceDetailActionFunction(viewModel, 9)))
                        .map<String>(DelegatingFunction(11, ApplianceDetailMapper(10)))
                        .toObservable()
                } else {
                    // A non-blank nickname passes through unchanged, e.g. "Kitchen" is emitted as
                    // "Kitchen".
                    Observable.just(nickname)
                }
            }
            5 -> {
                // Type 5 finishes a deletion by removing the user appliance first. Then, if an
                // edition interface exists, it resolves a deletion redirection whose value is
                // discarded. Only after both complete does ProductChangeRedirectionCallable turn
                // the incoming redirection into the Single's value.
                val redirection = input as ApplianceSelectionEditionInterface.ProductChangePostRedirection
                val userApplianceId = viewModel.userApplianceId
                val deletion = viewModel.applianceSelectionApi.deleteUserAppliance(userApplianceId)
                val editionInterface = viewModel.environmentUiDataSource.selectionEditionInterface
                val notification = if (editionInterface != null) {
                    Completable.fromSingle(
                        editionInterface.resolveRedirection(ApplianceSelectionEditionInterface.EditionType.DeletionType())
                    )
                } else {
                    Completable.complete()
                }
                // andThen subscribes to the notification only after the deletion completes, so a
                // failed deletion skips the notification and the Single fails with that error.
                return deletion.andThen(notification).toSingle(ProductChangeRedirectionCallable(redirection))
            }
            6 -> {
                // Types 6, 7 and 8 toggle the editing flag: 6 sets it, while 7 and 8 clear it;
                // EditionActionMapper runs them as side effects around its delete chain.
                viewModel.isEditingSubject.onNext(true)
                return Unit
            }
            7 -> {
                viewModel.isEditingSubject.onNext(false)
                return Unit
            }
            8 -> {
                viewModel.isEditingSubject.onNext(false)
                return Unit
            }
            9 -> {
                // Types 9 and 10 fetch the Appliance whose id the given UserAppliance holds.
                val appliance = input as UserAppliance
                return viewModel.applianceSelectionApi.getAppliance(appliance.applianceId)
            }
            10 -> {
                val appliance = input as UserAppliance
                return viewModel.applianceSelectionApi.getAppliance(appliance.applianceId)
            }
            else -> {
                // An appliance without a first domain id gets UnknownAction instead of a V3 change
                // action, so the stream does not fail on a missing id.
                val appliance = input as Appliance
                val firstDomainId = appliance.firstDomainId
                return if (firstDomainId != null) {
                    ApplianceDetailViewModel.EditionAction.ChangeActionV3(firstDomainId, ApplianceEditionFunction(viewModel, 1))
                } else {
                    ApplianceDetailViewModel.EditionAction.UnknownAction
                }
            }
        }
    }
}
