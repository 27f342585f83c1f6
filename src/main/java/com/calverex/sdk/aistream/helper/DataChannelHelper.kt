/*
 * Hands out numeric ids for named data channels: odd ids for sending, even ids for receiving. Each
 * id-to-name pair is recorded for reverse lookup through getDataChannel. A fresh call starts a new
 * block of ids from a per-direction call counter. A reuse call keeps ids already stored for a name
 * and extends the stored map from its highest id.
 */
package com.calverex.sdk.aistream.helper

import java.util.Collections

object DataChannelHelper {
    /**
     * Each counter advances by STEP after every non-reuse call, so each fresh call starts 20 ids
     * higher than the one before.
     */
    private var recvCallCount = 0
    private var sendCallCount = 0
    private var sendDataIdMap = Collections.synchronizedMap(mutableMapOf<String, Int>())
    private var recvDataIdMap = Collections.synchronizedMap(mutableMapOf<String, Int>())
    /**
     * Both directions share this map; odd send ids and even receive ids keep their keys apart, and
     * a later assignment of the same id overwrites the stored name.
     */
    private var dataKeyMap = Collections.synchronizedMap(mutableMapOf<Int, String>())
    private const val STEP = 20
    private const val MIN_SEND_ID = 21 // 奇数从21开始
    private const val MIN_RECEIVED_ID = 22 // 偶数从22开始
    private const val MAX = 65535

    fun createSendDataIdMap(sendData: List<String>?, reuseExisting: Boolean = false): Map<String, Int> {
        if (sendData == null) {
            return emptyMap()
        }

        val resultMap = mutableMapOf<String, Int>()
        var base = if (reuseExisting) {
            if (sendDataIdMap.isEmpty()) {
                1
            } else {
                (sendDataIdMap.values.maxOrNull() ?: -1) + 2
            }
        } else {
            // A first fresh call gives 0 + 21 + 20 = 41, so ids run 41, 43, 45 and so on; the next
            // fresh call starts at 61.
            sendCallCount + MIN_SEND_ID + STEP
        }

        // Both the starting base and each id assigned later in the loop are kept within MAX.
        if (base > MAX) {
            base = MIN_SEND_ID
            if (!reuseExisting) {
                // Resetting lets the counter climb again from the bottom of the range once this
                // call adds STEP.
                sendCallCount = 0
            }
        }
        val firstMap = mutableMapOf<String, Int>()
        sendData.forEach { item ->
            val count = firstMap.getOrPut(item) { 0 }
            var newItem = item
            firstMap[item] = count + 1
            // 当存在多个重复的channel，自动启用新的id
            if (count > 0) {
                // Example: ["a", "b", "a"] yields keys a, b and 2_a, numbered 41, 43 and 45 on a
                // first fresh call.
                newItem = "${count + 1}_$item"
            }
            // Only reuse mode reads or writes sendDataIdMap; a name it already holds keeps its
            // stored id and does not advance base.
            if (reuseExisting && sendDataIdMap.containsKey(newItem)) {
                resultMap[newItem] = sendDataIdMap[newItem]!!
            } else {
                if (reuseExisting) {
                    sendDataIdMap[newItem] = base
                }
                dataKeyMap[base] = newItem
                resultMap[newItem] = base
                base += 2
                if (base > MAX) {
                    base = MIN_SEND_ID
                }
            }
        }

        if (!reuseExisting) {
            sendCallCount += STEP
        }
        return resultMap
    }

    fun createRecvDataIdMap(revData: List<String>?, reuseExisting: Boolean = false): Map<String, Int> {
        if (revData == null) {
            return emptyMap()
        }

        val resultMap = mutableMapOf<String, Int>()
        var base = if (reuseExisting) {
            if (recvDataIdMap.isEmpty()) {
                2
            } else {
                2 + (recvDataIdMap.values.maxOrNull() ?: 0)
            }
        } else {
            // This mirrors the send path with even ids: a first fresh call starts at 0 + 22 + 20 =
            // 42, and an empty reuse map starts at 2.
            recvCallCount + MIN_RECEIVED_ID + STEP
        }

        if (base > MAX) {
            base = MIN_RECEIVED_ID
            if (!reuseExisting) {
                recvCallCount = 0
            }
        }
        val firstMap = mutableMapOf<String, Int>()
        revData.forEach { item ->
            val count = firstMap.getOrPut(item) { 0 }
            var newItem = item
            firstMap[item] = count + 1

            if (count > 0) {
                newItem = "${count + 1}_$item"
            }
            if (reuseExisting && recvDataIdMap.containsKey(newItem)) {
                resultMap[newItem] = recvDataIdMap[newItem]!!
            } else {
                if (reuseExisting) {
                    recvDataIdMap[newItem] = base
                }

                dataKeyMap[base] = newItem
                resultMap[newItem] = base
                base += 2
                if (base > MAX) {
                    base = MIN_RECEIVED_ID
                }
            }
        }

        if (!reuseExisting) {
            recvCallCount += STEP
        }
        return resultMap
    }

    fun getDataChannel(dataId: Int): String? {
        // Returns null for an id that neither create method has assigned.
        return dataKeyMap[dataId]
    }

}
