package com.zensavo.modscheduling.ui.configuration.core.model

import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData

/**
 * Data class representing the preset values for each sub view configuration.
 */
internal data class InitialValuesConfiguration(
        val name: String,
        val reminder: Map<*, *>,
        val recurrence: Map<*, *>,
        val startStop: Map<*, *>,
        val product: ProductSubViewData,
        val features: Map<*, *>
)
