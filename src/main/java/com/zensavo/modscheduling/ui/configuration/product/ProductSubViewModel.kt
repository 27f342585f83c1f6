/*
 * Validates the product choice: a value is valid only when its productId is non-null, and a
 * failure maps to PRODUCT_MISSING for the PRODUCT view type.
 */
package com.zensavo.modscheduling.ui.configuration.product

import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData

class ProductSubViewModel : SubViewModel<ProductSubViewData, List<ProductSubViewData>>() {

    override fun getViewType(): ViewTypes = ViewTypes.PRODUCT

    override fun getConfigurationErrorType(): ConfigurationErrorTypes =
        ConfigurationErrorTypes.PRODUCT_MISSING

    /**
     * Only productId is checked and productName is ignored, so ProductSubViewData(null, name)
     * fails whatever the name is.
     */
    override fun validate(value: ProductSubViewData): Boolean {
        return value.productId != null
    }
}
