// Stand-in for the cloud IoT SDK's AI stream transport's clock (not published): milliseconds.
package com.calverex.smart.android.aistream

interface TimestampProvider {
    fun getCurrentTimestamp(): Long
}
