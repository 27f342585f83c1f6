/*
 * Gives the product name check that recordProduct uses to skip unnamed products.
 */
package com.zensavo.dralalor.singleton

import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product

/**
 * A null or empty name gives false, so only a non-empty name passes.
 */
fun Product.hasName() = name?.isEmpty()?.not() ?: false
