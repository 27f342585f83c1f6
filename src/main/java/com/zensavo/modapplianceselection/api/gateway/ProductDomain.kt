/*
 * Pairs a product domain's optional key with its optional order.
 */
package com.zensavo.modapplianceselection.api.gateway

data class ProductDomain(val key: String?, val order: Int?)
