package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Order must match the first four presenter constructor parameters: view, appliance id, current
 * key, preselected keys.
 */
val KitchenwareCatalogueFragment.kitchenwareCatalogueKoinParams: ParametersHolder
    get() = parametersOf(
            this as KitchenwareCatalogueContract.View,
            args.applianceId,
            args.currentKitchenwareKey,
            args.preselectedKitchenwareKeys.toList()
    )
