/*
 * Converts a DCP couple identifier into the shared CoupleId; both sourceSystem and functionalId
 * must be non-null, or `!!` throws NullPointerException.
 */
package com.zensavo.moduser.api.user.repository.model.mapper

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId

fun DcpCoupleId.toCoupleId(): CoupleId {
    val coupleId = CoupleId(sourceSystem!!, functionalId!!)

    return coupleId
}
