package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Order must match the first four presenter constructor parameters: view, appliance id, the user
 * appliance whose kitchenware is preselected, preselected keys.
 */
internal val KitchenwareCatalogueFragment.kitchenwareCatalogueKoinParams: ParametersHolder
    get() = parametersOf(
            this,
            navArgs.applianceId,
            navArgs.userApplianceId,
            navArgs.preselectedKitchenwareKeys.toList()
    )
