/*
 * Listens to navigation packets from the view model and turns each one into an InternalAction,
 * which PresenterFunction kind 1 hands to the view on the main thread. start must run before any
 * packet is handled, and stop disposes the subscription. A finished selection either becomes saved
 * user appliances, with kitchenware saved through PresenterFunction and KitchenwareFetchFunction,
 * or is passed back as plain appliances. Save failures become Nothing, so the stream keeps going.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.ui.screens.selectionv3.model.ApplianceSelectionV3Appliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

internal class ApplianceSelectionV3Presenter(
    val view: ApplianceSelectionV3Contract.View,
    val navigationPacketViewModel: ApplianceSelectionV3NavigationPacketViewModel,
    val applianceSelectionApi: ApplianceSelectionApi,
    val gateway: ApplianceSelectionGateway
) : ApplianceSelectionV3Contract.Presenter {

    /**
     * Holds the one live packet subscription; start replaces it and stop disposes it.
     */
    var disposable: Disposable? = null

    /**
     * The suppression covers the cast of PresenterFunction's Any result to Single<String>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun start(withDatabaseSave: Boolean) {
        // Disposing first stops a repeated start from handling each packet twice.
        disposable?.dispose()
        // Every packet yields exactly one single, so a packet that is not a finished selection
        // still reaches onNext as Nothing.
        disposable = navigationPacketViewModel.packets
            .flatMapSingle { packet ->
                when (packet) {
                    // With the database save, each chosen appliance is saved as a user appliance and
                    // their ids go back together once all are saved; without it, the selection
                    // itself goes back.
                    is ApplianceSelectionV3NavigationPacket.Action.SelectionDone -> if (withDatabaseSave) {
                        // concatMapSingle saves appliances one at a time in selection order, so
                        // the id list follows that order. If one save fails, the whole selection
                        // becomes Nothing. For example, with three appliances where the second
                        // fails, the first stays saved but no ids reach the view.
                        Observable.fromIterable(packet.selectedAppliances)
                            .concatMapSingle { PresenterFunction(this, 0)(it) as Single<String> }
                            .toList()
                            .map<InternalAction> { InternalAction.NewUserAppliancesCreated(it) }
                            .onErrorReturn { Timber.e(it); InternalAction.Nothing }
                    } else {
                        // The copy is wrapped in an ArrayList because NewAppliancesSelection takes
                        // that type.
                        Single.just(InternalAction.NewAppliancesSelection(ArrayList(packet.selectedAppliances.map {
                            ApplianceSelectionV3Appliance(it.id, it.capacity, it.selectedKitchenwareList, it.nickname)
                        })))
                    }
                    else -> Single.just(InternalAction.Nothing)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { PresenterFunction(this, 1)(it) }
            )
    }

    /**
     * The field is not cleared, so a later start disposes it again and then resubscribes.
     */
    override fun stop() {
        disposable?.dispose()
    }

    /**
     * The result of one packet, which PresenterFunction kind 1 routes to the matching view call.
     */
    sealed class InternalAction {
        object Nothing : InternalAction()
        class NewUserAppliancesCreated(val userApplianceIds: List<String>) : InternalAction()
        class NewAppliancesSelection(val selectedAppliances: ArrayList<ApplianceSelectionV3Appliance>) : InternalAction()
    }
}
