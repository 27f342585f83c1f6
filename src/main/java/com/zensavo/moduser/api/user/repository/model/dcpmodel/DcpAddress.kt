/*
 * Realm-stored postal address made of four nullable strings: a city, two address lines and a zip
 * code.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import io.realm.RealmModel
import io.realm.annotations.RealmClass

/**
 * Handler for address
 */
@RealmClass
open class DcpAddress : RealmModel {

    var city: String? = null
    var firstLine: String? = null
    var secondLine: String? = null
    var zipCode: String? = null

}
