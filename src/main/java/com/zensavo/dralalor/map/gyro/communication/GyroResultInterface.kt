/*
 * Callback for each gyro map result; it gets null on failure or when no map id is given.
 */
package com.zensavo.dralalor.map.gyro.communication

import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap

interface GyroResultInterface {

    fun onGetGyroMapResult(result: GyroGlobalMap?)
}
