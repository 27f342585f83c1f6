package com.zensavo.moduser.api.product.repository.model.sharedmodel

import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import java.util.Date

/**
 * A product (appliance) the user owns, as the app handles it; DcpProduct is its stored form.
 */
class Product {
    var acquisitionDate: Date? = null
    var appliance: String? = null
    var bleFirmwareVersion: String? = null
    var capacity: Capacity? = null
    var domains: List<String>? = null
    var externalId: String? = null
    var firmwareVersion: String? = null
    var identifier: CoupleId? = null
    var iot: Iot? = null
    var kitchenwares: List<String>? = null
    var lastConnectionDate: Date? = null
    var name: String? = null
    var resourceMedias: List<ResourceMedia>? = null
    var serialNumber: String? = null
    var creationDate: Date? = null
    var modificationDate: Date? = null
}
