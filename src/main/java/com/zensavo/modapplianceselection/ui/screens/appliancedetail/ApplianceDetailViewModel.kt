/*
 * The view model behind the appliance detail screen: it holds the API, UI environment, gateway,
 * user appliance id and optional domain key, and builds an observable mapper from three of them.
 * Two BehaviorSubjects hold screen state, with loading on and editing off at start. Each query
 * method fetches the user appliance by its id afresh and maps it. EditionAction lists the outcomes
 * of an edition: a change that carries a domain key and a callback, a deletion that succeeds with
 * a redirection or fails, an unknown action and no action.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.mapper.ApplianceDetailViewModelObservableMapper
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

internal class ApplianceDetailViewModel(
    val applianceSelectionApi: ApplianceSelectionApi,
    val environmentUiDataSource: UiEnvironment,
    val gateway: ApplianceSelectionGateway,
    val userApplianceId: String,
    val domainKey: String?
) : ViewModel(), LifecycleObserver, KoinComponent {

    /**
     * Built once at construction, so it keeps the domain key given then, which may be null.
     */
    val observableMapper = ApplianceDetailViewModelObservableMapper(applianceSelectionApi, environmentUiDataSource, domainKey)

    /**
     * Starts true so that subscribers see a loading state until getStartingApplianceName's Single
     * ends, with either a success or an error, and pushes false.
     */
    val isLoadingSubject = BehaviorSubject.createDefault(true)
    /**
     * BehaviorSubject replays its latest value, so a late subscriber still gets false, or the last
     * value pushed.
     */
    val isEditingSubject = BehaviorSubject.createDefault(false)

    /**
     * Koin lookups go through the global context, so Koin must be started before this component
     * resolves anything, or GlobalContext.get() throws.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * The name the page opens with: the user appliance's nickname, or its model's name. Loading ends
     * once it is known.
     */
    fun getStartingApplianceName(activity: Activity): Single<String> =
        applianceSelectionApi.getUserAppliance(userApplianceId)
            .flatMap { userAppliance ->
                userAppliance.nickname?.let { Single.just(it) }
                    ?: applianceSelectionApi.getAppliance(userAppliance.applianceId).map { ApplianceDetailMapper(11).invoke(it) as String? ?: "" }
            }
            .doOnEvent { _, _ -> isLoadingSubject.onNext(false) }

    /**
     * The removal warning: a product paired to the user appliance gets the connected products' one.
     */
    fun getDeleteWarningMessage(): Single<Int> =
        applianceSelectionApi.getUserAppliance(userApplianceId)
            .map { userAppliance -> ApplianceDetailMapper(8).invoke(userAppliance.productId != null) as Int }

    sealed class EditionAction {
        /**
         * The callback is held for whoever handles the change.
         */
        class ChangeActionV3(val domainKey: String, val onNewUserApplianceCallback: ApplianceEditionFunction) : EditionAction()
        abstract class DeleteAction : EditionAction() {
            /**
             * Carries where to go after a successful removal.
             */
            class DeletionSuccess(val postRedirection: ApplianceSelectionEditionInterface.ProductChangePostRedirection) : DeleteAction()
            object DeletionFailure : DeleteAction()
        }

        object UnknownAction : EditionAction()
        object NoneAction : EditionAction()
    }
}
