package com.zensavo.moduser.api.product.repository.model.sharedmodel

/**
 * A media of a user's product: its key, type and the urls of the original and its thumbnail.
 */
class UserMedia {
    var key: String? = null
    var type: String? = null
    var original: String? = null
    var thumbnail: String? = null
}
