package com.zensavo.modscheduling.ui.configuration.product.model

/**
 * Equality depends only on productId, so two instances with the same id but different names
 * compare equal.
 */
class ProductSubViewData(var productId: String?, var productName: String?) {

    override fun equals(other: Any?) = other is ProductSubViewData && productId == other.productId

    override fun hashCode(): Int {
        val result = productId?.hashCode() ?: 0
        return result
    }

    override fun toString() = "ProductSubViewData(productId=$productId, productName=$productName)"
}
