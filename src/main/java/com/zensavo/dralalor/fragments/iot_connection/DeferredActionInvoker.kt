/*
 * Wraps one receiver object and an integer case index as a no-argument function, so a single
 * invoke call runs the small action selected by the index. Each branch casts the receiver to the
 * one type it expects, so a mismatched pairing fails with a ClassCastException at invocation time,
 * not at construction. Branches either perform a side effect and return Unit, or return a value.
 * Most of the returned values are Koin parameter holders built with parametersOf from the
 * receiver's fields, arguments or navigation args. No state is kept between calls beyond the two
 * constructor values, so each invocation re-reads the receiver.
 */
package com.zensavo.dralalor.fragments.iot_connection

import android.os.Parcelable
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.navigation.fragment.findNavController
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeFragment
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreFragment
import com.zensavo.dralalor.map.permanent.mulitmap.selection.composable.MultiMapBottomSheetModalMode
import com.zensavo.dralalor.map.permanent.usecase.IsZoneBeingDrawnOverANoMopZoneUseCaseImpl
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesFragment
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionFragment
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.mod_android_sav.view.sav.GSSavFragment
import com.zensavo.modapplianceselection.ui.ApplianceSelectionActivity
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListView
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceFragment
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.moddatatracking.ui.LegalWebViewViewModel
import com.zensavo.moddatatracking.ui.ResultUrlParsing
import com.zensavo.modiot.internal.services.ApplianceHolder
import com.zensavo.modiot.internal.services.ApplianceHolderDispatcher
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode.AskPairingCodeViewModel
import com.zensavo.modscheduling.ui.error.nointernet.SchedulingErrorNoInternetFragment
import com.zensavo.modtooltips.TooltipSequenceCoordinator
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.internals.ViewPropertyKt
import org.koin.core.parameter.parametersOf
import timber.log.Timber

// Runs one of several small deferred actions on [receiver]; [caseIndex] selects which one.
class DeferredActionInvoker(private val receiver: Any, private val caseIndex: Int) : () -> Any? {
    /**
     * The return type is Any? because branches yield different things: Unit, parameter holders, a
     * Boolean, a nullable list, a Shader or null, or newly built helper objects.
     */
    override operator fun invoke(): Any? {
        // Indices 0 through 28 have their own branch; any other value, including negatives, falls
        // to the final else branch.
        return when (caseIndex) {
            // Ends with Unit so the side effect yields a value of a known type regardless of what
            // the called method returns.
            0 -> (receiver as IotConnectionPairingFragment).run {
                showStepDelayed(IotConnectionPairingStepsAdapter.IotConnectionPairingState.REGISTER_DEVICE, false)
                Unit
            }
            1 -> parametersOf(receiver as RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters)
            2 -> (receiver as PermanentMapEditionMergeFragment).run {
                viewModel.dispatch(PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked)
                Unit
            }
            // Returns null when the fragment is not attached to a context, otherwise a new
            // coordinator built with that context.
            3 -> (receiver as PermanentMapEditionPostExploreFragment).run {
                context?.let {
                    TooltipSequenceCoordinator(it)
                }
            }
            4 -> (receiver as MultiMapBottomSheetModalMode).let {
                // The when is written as an expression over both modes, so Selection gives
                // parametersOf(true) and Edition gives parametersOf(false).
                val isSelection = when (it) {
                    MultiMapBottomSheetModalMode.Selection -> true
                    MultiMapBottomSheetModalMode.Edition -> false
                }
                parametersOf(isSelection)
            }
            5 -> (receiver as IsZoneBeingDrawnOverANoMopZoneUseCaseImpl).run {
                // Indexes the map result with the key -1L; if that entry or its rooms are null,
                // the whole branch returns null. Otherwise it returns the polygons of only the
                // rooms whose mop permission is NOT_ALLOWED, e.g. three rooms with one NOT_ALLOWED
                // give a one-element list.
                getAllPermanentMaps()[-1L]?.rooms?.filter {
                    it.mopPermission == LocalMopPermission.NOT_ALLOWED
                }?.map {
                    it.polygon
                }
            }
            6 -> (receiver as PermanentMapZonesFragment).let {
                // A missing arguments bundle or a missing zone type entry both stop here with an
                // IllegalStateException carrying the given message.
                val zoneType = it.arguments?.getSerializable("argument_selected_zone_type") ?: throw IllegalStateException("A compatible zone type must be provided to use the zone visualization screen")
                parametersOf(zoneType)
            }
            7 -> (receiver as PermanentMapRoomEditionFragment).let { fragment ->
                val exception = fragment.missingConfigException
                // The exception is read from the fragment once and reused for both lookups.
                // Bundle.getInt returns 0 for an absent key, so this line throws only when the
                // arguments bundle itself is null.
                val roomPosition = fragment.arguments?.getInt("argument_room_position") ?: throw exception
                // A null arguments bundle or an absent room entry throws the same exception; both
                // values are then passed in order as position and room.
                val room = fragment.arguments?.getParcelable<Parcelable>("argument_current_room") ?: throw exception
                parametersOf(roomPosition, room)
            }
            8 -> parametersOf(receiver as MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters)
            9 -> parametersOf(receiver as GSSavFragment)
            10 -> ApplianceSelectionActivity.onBackPressed(receiver as ApplianceSelectionActivity)
            11 -> parametersOf(receiver as OwnedApplianceFragment)
            // Passes the fragment itself first, then the presenter's fields in a fixed order; the
            // names collection is copied to a list, or stays null when names is null.
            12 -> (receiver as ApplianceSelectionV3ApplianceEditionFragment).let { fragment ->
                parametersOf(
                    fragment,
                    fragment.presenter.name,
                    fragment.presenter.capacity,
                    fragment.presenter.enabled,
                    fragment.presenter.names?.toList(),
                    fragment.presenter.tag
                )
            }
            // All three values come from the lazily resolved navigation arguments, with the data
            // list copied to a List.
            13 -> (receiver as ApplianceSelectionV3CategoryFragment).let { fragment ->
                parametersOf(
                    fragment.navArgs.value.dataList.toList(),
                    fragment.navArgs.value.dataType,
                    fragment.navArgs.value.currentDomainKey
                )
            }
            // With no arguments bundle, both string entries become null and the boolean defaults
            // to false. A bundle missing the boolean key also yields false through getBoolean's
            // default.
            14 -> (receiver as ApplianceSelectionV3OrchestratorFragment).let { fragment ->
                parametersOf(
                    fragment.arguments?.getString("ARG_PRESELECTED_DOMAIN_ID"),
                    fragment.arguments?.getBoolean("ARG_SHOULD_SHOW_DETAIL_INFORMATION_DURING_EDITION", false) ?: false,
                    fragment.navPacketViewModel.value,
                    fragment.arguments?.getString("ARG_LAST_APPLIANCE_ID")
                )
            }
            // The selected appliances are copied to a list and passed before the last appliance
            // id.
            15 -> (receiver as ApplianceSelectionV3SummaryFragment).let {
                parametersOf(
                    it.navArgs.value.selectedAppliances.toList(),
                    it.navArgs.value.lastApplianceId
                )
            }
            16 -> (receiver as ApplianceSelectionV3ApplianceDetailListPresenter).run {
                currentView.showLoading()
                Unit
            }
            // The view itself becomes the single injection parameter.
            17 -> (receiver as ApplianceSelectionV3ApplianceDetailListView).let {
                parametersOf(it)
            }
            18 -> (receiver as ApplianceSelectionV4ApplianceFragment).let {
                parametersOf(it.navArgs.value.dataList.toList())
            }
            // Pushes ResultUrlParsing.Success through the result LiveData returned by the view
            // model.
            19 -> (receiver as LegalWebViewViewModel).run {
                getResultLiveData().j(ResultUrlParsing.Success)
                Unit
            }
            // Returns a new dispatcher that wraps the given holder.
            20 -> ApplianceHolderDispatcher(receiver as ApplianceHolder)
            // The safe call means nothing is reported when no actions listener is set; otherwise
            // the listener receives the key of the connection error page.
            21 -> (receiver as SelectWifiListViewModel).run {
                actionsListener?.onError(ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key)
                Unit
            }
            22 -> (receiver as SchedulingErrorNoInternetFragment).run {
                findNavController().c()
                Unit
            }
            23 -> Balloon.Builder.a(receiver as Runnable)
            24 -> ViewPropertyKt.a(receiver as View)
            // Returns true only when the robot config lists at least one mop humidification level.
            25 -> (receiver as RobotConfigImpl).mopHumidificationLevels.isNotEmpty()
            26 -> (receiver as AspiIotAppliance).run {
                // Logs the connected appliance's asset id at debug level through Timber.
                Timber.Forest.d("IoT # IotConnector # Connected to appliance $assetId with success.")
                Unit
            }
            27 -> AskPairingCodeViewModel.createWebViewClient(receiver as AskPairingCodeViewModel)
            28 -> (receiver as ShaderBrushSpan).run {
                // A shader is only created once a known, non-empty size is available
                if (size != Size.Unspecified && !size.isEmpty()) shaderBrush.createShader(size) else null
            }
            else -> (receiver as AspiIotRemoteDataSourceStubImpl).run {
                // This else branch handles every index not matched above; it emits Done on the
                // stub's relay and returns Unit.
                relay.accept(SharedOtaUpdatingStatus.Done)
                Unit
            }
        }
    }
}
