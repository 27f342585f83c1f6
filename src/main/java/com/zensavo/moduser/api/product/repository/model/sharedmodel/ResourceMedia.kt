/*
 * Holds one media entry of a product, with its caption, media reference and a cover flag that
 * defaults to false.
 */
package com.zensavo.moduser.api.product.repository.model.sharedmodel

class ResourceMedia {
    var identifier: String? = null
    var captionTitle: String? = null
    var captionText: String? = null
    var media: UserMedia? = null
    var cover: Boolean = false
}
