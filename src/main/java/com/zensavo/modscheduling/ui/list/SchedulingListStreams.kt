/*
 * Builds the reactive chain that turns connectivity and the products' schedules into list states,
 * and renders those states on the fragment. Mode 1 takes the internet check result and, when
 * online, passes the product list to a mode 2 instance. Mode 2 observes all schedules, groups them
 * by selected product and hands each grouping to a mode 0 instance, which pairs each group with
 * its product and sorts the result by name. The relay passed as extra reaches every program item,
 * so switch events flow back to the view model, and the last mode applies a state to the binding
 * or navigation.
 */
package com.zensavo.modscheduling.ui.list

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modscheduling.databinding.FragmentSchedulingListBinding
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProductAdapterData
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProgramAdapterData
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

// mode 0: builds the sorted product data from a schedules map, 1: reacts to connectivity,
// 2: reacts to the product list, otherwise: renders an output type on the fragment.
class SchedulingListStreams(val mode: Int, val owner: Any?, val extra: Any?) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                // Keys are selected product ids, so each entry becomes one product item and a
                // product with no schedules never appears.
                val schedulesMap = argument as Map<String, List<Schedule>>
                val viewModel = owner as SchedulingListViewModel
                val relay = extra as BehaviorRelay<Any?>
                // Products are fetched again for each entry, and onErrorReturn also turns a failed
                // fetch into a dropped failure; toSortedList waits for every entry and emits a
                // single list ordered by product name.
                Observable.fromIterable(schedulesMap.entries)
                    .flatMapSingle { entry ->
                        // Only the product whose id matches the entry key is kept; an unknown
                        // product gives a failure, which the filter below drops.
                        viewModel.schedulingService.getProducts()
                            .flatMapObservable { products -> Observable.fromIterable(products) }
                            .filter { product -> product.id == entry.key }
                            .firstOrError()
                            .map { product -> Result.success(toProductData(product, entry.value, schedulesMap.size, relay)) }
                            .onErrorReturn { Result.failure(it) }
                    }
                    .filter { IsSuccessResultReference.get(it) as Boolean }
                    .map { GetOrThrowResultReference.invoke(it) as SchedulingListProductAdapterData }
                    .toSortedList(compareBy { it.productName })
            }
            // Offline gives one NoInternet and completes; online chains the product list into mode
            // 2 with the same relay.
            1 -> {
                val isThereInternet = argument as Boolean
                if (!isThereInternet) {
                    Observable.just<SchedulingListViewModel.OutputType>(SchedulingListViewModel.OutputType.NoInternet)
                } else {
                    val viewModel = owner as SchedulingListViewModel
                    val onProducts = SchedulingListStreams(2, viewModel, extra as BehaviorRelay<*>)
                    viewModel.schedulingService.getProducts()
                        .flatMapObservable { onProducts.invoke(it) as Observable<SchedulingListViewModel.OutputType> }
                }
            }
            // An empty product list gives NoProduct once; otherwise each schedules emission is
            // regrouped and rebuilt, so the list follows schedule changes and every Data carries a
            // fresh overlap flag.
            2 -> {
                val products = argument as List<*>
                if (products.isEmpty()) {
                    Observable.just<SchedulingListViewModel.OutputType>(SchedulingListViewModel.OutputType.NoProduct)
                } else {
                    val viewModel = owner as SchedulingListViewModel
                    val onSchedules = SchedulingListStreams(0, viewModel, extra as BehaviorRelay<*>)
                    viewModel.schedulingService.observeSchedules()
                        .map { schedules -> schedules.groupBy { it.selectedProductId } }
                        .flatMapSingle { onSchedules.invoke(it) as io.reactivex.Single<List<SchedulingListProductAdapterData>> }
                        .map { products -> SchedulingListViewModel.OutputType.Data(products, hasConflict(products)) }
                }
            }
            else -> {
                // Here owner must be the binding and extra the fragment; an Error state matches no
                // branch and only Unit is returned.
                val type = argument as SchedulingListViewModel.OutputType
                val fragment = extra as SchedulingListFragment
                if (type is SchedulingListViewModel.OutputType.Data) {
                    val binding = owner as FragmentSchedulingListBinding
                    // Any Data state hides the loader, even one with an empty list.
                    binding.loader.visibility = View.GONE
                    binding.overlapWarning.visibility = if (type.overlapWarningVisible) View.VISIBLE else View.GONE
                    val productData = type.listProductAdapterData
                    // An empty list swaps in the empty state without touching the adapter, so its
                    // earlier items stay set.
                    if (productData.isEmpty()) {
                        binding.emptyState.visibility = View.VISIBLE
                        binding.products.visibility = View.GONE
                    } else {
                        binding.emptyState.visibility = View.GONE
                        binding.products.visibility = View.VISIBLE
                        // The adapter receives a new mutable copy of the product data.
                        fragment.productAdapter.items = productData.toMutableList()
                    }
                } else if (type == SchedulingListViewModel.OutputType.NoInternet) {
                    // NoInternet and NoProduct are singletons, so equality selects them and each
                    // leads to its own error screen.
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_schedulingListFragment_to_schedulingErrorNoInternetFragment)
                    )
                } else if (type == SchedulingListViewModel.OutputType.NoProduct) {
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_schedulingListFragment_to_schedulingErrorNoProductFragment)
                    )
                }
                Unit
            }
        }
    }

    /**
     * Turns one product's schedules into a product item whose programs all share the relay, so any
     * row's switch reaches the view model.
     */
    private fun toProductData(product: SchedulingProduct, schedules: List<Schedule>, productsCount: Int, relay: BehaviorRelay<Any?>): SchedulingListProductAdapterData {
        val programs = schedules.mapTo(ArrayList()) { schedule ->
            // Only the first selected setting of a schedule decides its icon; 0 means no icon.
            val feature = schedule.selectedSettings.keys.firstOrNull()
            val setting = schedule.selectedSettings[feature]
            // A feature or setting that the product does not list falls through to 0.
            val resourceId = product.features.firstOrNull { it.id == feature }
                ?.settings?.firstOrNull { it.id == setting }?.resourceId ?: 0
            // Days are copied into a new mutable set, so the row does not share the schedule's own
            // set.
            SchedulingListProgramAdapterData(schedule.id, schedule.name, schedule.daysOfWeek.toMutableSet(),
                schedule.startTime, schedule.stopTime, resourceId, schedule.enabled, relay)
        }
        // The count is the number of products with schedules, which decides whether titles show.
        return SchedulingListProductAdapterData(product.id, product.name, programs, productsCount)
    }

    /**
     * Two enabled programs of a product overlap on a day when both have a stop time and one starts
     * while the other runs; programs without days run today if not yet started, otherwise tomorrow.
     */
    private fun hasConflict(products: List<SchedulingListProductAdapterData>): Boolean = products.any { product ->
        SchedulingDay.values().any { day ->
            val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)
            // Programs tied to this day are joined with dayless programs placed on it, so each
            // dayless program is checked only against the day it next runs.
            val dayPrograms = product.schedules.filter { it.daysOfWeek.contains(day) } +
                product.schedules.filter { it.daysOfWeek.isEmpty() }.filter {
                    // Days are matched by number against Calendar's week; with today = 7 and the
                    // start already past, the program goes to day 7 % 7 + 1 = 1, wrapping the
                    // week.
                    day.dayNumber == today && it.startTime.isAfterNow() || day.dayNumber == today % 7 + 1 && !it.startTime.isAfterNow()
                }
            // Each pair is tried in both orders; for 08:00–10:00 and 09:00–11:00, with the earlier
            // as first, 09:00 is after 08:00 and 10:00 after 09:00, so they overlap.
            dayPrograms.any { first ->
                dayPrograms.any { second ->
                    first != second && first.enabled && second.enabled && first.stopTime != null && second.stopTime != null &&
                        ((second.startTime.isAfter(first.startTime) && first.stopTime.isAfter(second.startTime)) ||
                            (first.stopTime.isAfter(second.startTime) && second.stopTime.isAfter(first.stopTime)))
                }
            }
        }
    }
}
