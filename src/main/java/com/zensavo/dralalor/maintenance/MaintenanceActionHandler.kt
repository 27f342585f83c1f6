/*
 * Each instance runs one step chosen by its action code. Code 0 opens the detail of the view
 * model's pending maintenance type when the loaded items contain it. Code 1 turns loaded items
 * into an items-updated result, codes 2 and 5 open the brand store at a URL, and code 4 fetches
 * the accessories URL for a kitchenware. Every other code reports an error. The input is cast
 * unchecked to the type its code expects, and navigation and errors leave only through
 * viewModel.publishEvent.
 */
package com.zensavo.dralalor.maintenance

import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Observable
import timber.log.Timber

/**
 * Callbacks of the reactive chains in [MaintenanceViewModel], selected by [action].
 */
internal class MaintenanceActionHandler(
    private val viewModel: MaintenanceViewModel,
    private val action: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (action) {
            0 -> {
                val maintenanceItems = value as List<ObserveMaintenanceItemsUseCase.MaintenanceItemList>
                // Opens the detail of the pending maintenance type once it is part of the loaded items
                viewModel.maintenanceType?.let { type ->
                    if (maintenanceItems.map { it.type }.contains(type)) {
                        viewModel.publishEvent(MaintenanceContract.MaintenanceEvent.GoToMaintenanceDetail(type))
                    }
                }
                // Returns an empty Observable whether or not an event was published, so this step
                // contributes no emission of its own.
                return Observable.empty<Any>()
            }

            1 -> {
                val maintenanceItems = value as List<ObserveMaintenanceItemsUseCase.MaintenanceItemList>
                return MaintenanceViewModel.MaintenanceActionResult.MaintenanceItemsUpdated(
                    maintenanceItems.map { item ->
                        val title = TextResource.fromResourceId(item.titleResource)
                        // Replacement outranks cleaning: an item with both flags set shows
                        // REPLACEMENT_REQUIRED, and only an item with neither flag shows NORMAL.
                        val accessoryState = when {
                            item.isReplacementRequired -> MaintenanceAccessoryState.REPLACEMENT_REQUIRED
                            item.isCleaningRequired -> MaintenanceAccessoryState.CLEANING_REQUIRED
                            else -> MaintenanceAccessoryState.NORMAL
                        }
                        // A null or empty store URL hides the buy button for that item.
                        val isBuyButtonAvailable = !item.storeUrl.isNullOrEmpty()
                        MaintenanceContract.MaintenanceItemData(
                            item.type,
                            title,
                            item.iconResource,
                            accessoryState,
                            isBuyButtonAvailable,
                        )
                    },
                )
            }

            2, 5 -> {
                val url = value as String
                viewModel.publishEvent(MaintenanceContract.MaintenanceEvent.GoToBrandStore(url))
                return Unit
            }

            4 -> {
                val kitchenware = value as Kitchenware
                // Only the first localized URL is used; a null or empty list gives a null
                // redirection URL, which is passed on as is.
                val redirectionUrl = kitchenware.localizedUrls?.firstOrNull()?.redirectionUrl
                return viewModel.getBrandAccessoriesUrlUseCase.fetchAccessoriesUrl(redirectionUrl)
            }

            else -> {
                // The nullable cast accepts a null error, which is still logged and still shows
                // the dialog.
                val error = value as Throwable?
                viewModel.publishEvent(MaintenanceContract.MaintenanceEvent.ShowRetrieveBrandUrlDialogError)
                Timber.e(error)
                return Unit
            }
        }
    }
}
