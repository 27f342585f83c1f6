/*
 * Groups a household's CoupleId identifier with its mutable list of products.
 */
package com.zensavo.moduser.api.product.repository.model.sharedmodel

import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId

data class Household (val identifier : CoupleId,
                      val products : MutableList<Product>)
