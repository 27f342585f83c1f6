/*
 * Supplies the aistream TimestampProvider with millisecond time from TimeStampManager through a
 * lazily created singleton.
 */
package com.calverex.sdk.aistream

import com.calverex.smart.android.aistream.TimestampProvider
import com.calverex.smart.android.network.util.TimeStampManager

/**
 * 时间戳工具提供者
 *
 */
class StreamTimestampProvider private constructor() : TimestampProvider {

    companion object {
        @Volatile
        private var instance: StreamTimestampProvider? = null

        /**
         * 获取单例
         */
        @JvmStatic
        fun getInstance(): StreamTimestampProvider {
            // Double-checked locking on a volatile field: the second check inside synchronized
            // stops concurrent first calls from creating two instances.
            return instance ?: synchronized(this) {
                instance ?: StreamTimestampProvider().also { instance = it }
            }
        }
    }

    override fun getCurrentTimestamp(): Long {
        return TimeStampManager.instance().currentTimeStampMillis
    }
}
