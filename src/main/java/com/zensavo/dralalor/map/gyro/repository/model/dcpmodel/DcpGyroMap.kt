/*
 * Raw gyro map as received from the data source, with its fields filled in after construction.
 */
package com.zensavo.dralalor.map.gyro.repository.model.dcpmodel

import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroPoint

const val INVALID_INDEX = -1

open class DcpGyroMap {
    lateinit var mapId: String
    var timestamp: Long = 0
    lateinit var map: List<DcpGyroPoint>
}
