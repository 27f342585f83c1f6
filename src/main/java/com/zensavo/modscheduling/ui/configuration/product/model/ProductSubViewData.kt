/*
 * Pairs a product id with a name; equality and hash use only the id, so same-id entries with
 * different names are equal.
 */
package com.zensavo.modscheduling.ui.configuration.product.model

class ProductSubViewData(var productId: String?, var productName: String?) {

    override fun equals(other: Any?) = other is ProductSubViewData && productId == other.productId

    override fun hashCode(): Int {
        return productId?.hashCode() ?: 0
    }

    override fun toString() = "ProductSubViewData(productId=$productId, productName=$productName)"
}
