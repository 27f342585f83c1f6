package com.calverex.smart.camera.middleware

import com.calverex.smart.android.camera.sdk.callback.IDoorBellConfigDataSource

/** The doorbell settings that [DoorBellManager] is given: ring time-out, data source, and whether to ignore a call while one is on. */
object DoorBellConfig {

    @JvmField
    var configDataSource: IDoorBellConfigDataSource? = null

    /** Ring time-out in seconds. */
    @JvmField
    var doorBellTimeOut: Int = 30

    @JvmField
    var ignoreWhenCalling: Boolean = false
}
