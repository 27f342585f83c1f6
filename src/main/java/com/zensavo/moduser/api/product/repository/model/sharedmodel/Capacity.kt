/*
 * Holds a product capacity as a quantity and its unit string.
 */
package com.zensavo.moduser.api.product.repository.model.sharedmodel

data class Capacity(val quantity: Float, val unit: String)
