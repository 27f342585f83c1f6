package com.zensavo.modscheduling.ui.list

import app.realm.adapters.RealmFunctionAdapter
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction2Dispatch
import com.zensavo.aspitefal.R
import com.zensavo.modiotseb.communication.serviceavailability.FunctionAdapter2
import com.zensavo.modiotseb.pairing.ble.BlePairingFunction
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.modrxcache.api.operator.FunctionDispatcher
import com.zensavo.modscheduling.databinding.FragmentSchedulingListBinding
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

// mode 0: builds the sorted product data from a schedules map, 1: reacts to connectivity,
// 2: reacts to the product list, otherwise: renders an output type on the fragment.
class SchedulingListStreams(val mode: Int, val owner: Any?, val extra: Any?) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                // Each map entry becomes one Single, so an empty map yields an empty sorted list
                // rather than no emission.
                val schedulesMap = argument as Map<*, *>
                val viewModel = owner as SchedulingListViewModel
                val toProductData = BlePairingFunction(2, viewModel, schedulesMap, extra as BehaviorRelay<*>)
                Observable.fromIterable(schedulesMap.entries)
                    .flatMapSingle(FunctionDispatcher(6, toProductData))
                    .filter(RealmFunctionAdapter(4, IsSuccessResultReference))
                    .map(FunctionAdapter2(1, GetOrThrowResultReference))
                    .toSortedList(androidx.compose.ui.semantics.a(2, RobotControlFunction2Dispatch(21, 0.toByte())))
            }
            1 -> {
                val isThereInternet = argument as Boolean
                // Without internet the product repository is never queried; the stream emits
                // NoInternet and completes.
                if (!isThereInternet) {
                    Observable.just<SchedulingListViewModel.OutputType>(SchedulingListViewModel.OutputType.NoInternet)
                } else {
                    val viewModel = owner as SchedulingListViewModel
                    val onProducts = SchedulingListStreams(2, viewModel, extra as BehaviorRelay<*>)
                    // The relay is passed down unchanged so the schedule stage gets the same
                    // instance as this one.
                    viewModel.schedulingService.productRepository.getProducts()
                        .flatMapObservable(FunctionDispatcher(9, onProducts))
                }
            }
            2 -> {
                val products = argument as List<*>
                // An empty product list stops the stream at NoProduct without observing schedules.
                if (products.isEmpty()) {
                    Observable.just<SchedulingListViewModel.OutputType>(SchedulingListViewModel.OutputType.NoProduct)
                } else {
                    val viewModel = owner as SchedulingListViewModel
                    val onSchedules = SchedulingListStreams(0, viewModel, extra as BehaviorRelay<*>)
                    // Each emission of schedules rebuilds the sorted product data, so the list
                    // refreshes whenever schedules change.
                    viewModel.schedulingService.scheduleRepository.observeSchedules()
                        .map(FunctionDispatcher(2, ProductConnectionFunction(22)))
                        .flatMapSingle(FunctionDispatcher(3, onSchedules))
                        .map(FunctionDispatcher(4, ProductConnectionFunction(viewModel, 23)))
                }
            }
            else -> {
                val type = argument as SchedulingListViewModel.OutputType
                val fragment = extra as SchedulingListFragment
                // Owner is the binding only on this path; the other output types never touch it.
                if (type is SchedulingListViewModel.OutputType.Data) {
                    val binding = owner as FragmentSchedulingListBinding
                    binding.loader.visibility = View.GONE
                    binding.overlapWarning.visibility = if (type.overlapWarningVisible) View.VISIBLE else View.GONE
                    val productData = type.listProductAdapterData
                    // An empty Data list shows the empty state and does not submit to the adapter,
                    // so the adapter keeps its last list.
                    if (productData.isEmpty()) {
                        binding.emptyState.visibility = View.VISIBLE
                        binding.schedulesList.visibility = View.GONE
                    } else {
                        binding.emptyState.visibility = View.GONE
                        binding.schedulesList.visibility = View.VISIBLE
                        fragment.adapter.submitList(productData)
                    }
                } else if (type == SchedulingListViewModel.OutputType.NoInternet) {
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_schedulingListFragment_to_schedulingErrorNoInternetFragment)
                    )
                } else if (type == SchedulingListViewModel.OutputType.NoProduct) {
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_schedulingListFragment_to_schedulingErrorNoProductFragment)
                    )
                }
                // Always returns Unit, whichever branch ran.
                Unit
            }
        }
    }
}
