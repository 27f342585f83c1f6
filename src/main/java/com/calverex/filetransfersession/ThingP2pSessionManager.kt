/*
 * Process-wide holder that initialises the underlying P2P SDK for a user and keeps one session
 * object per device id. initSDK takes the user id from the config, falls back to the logged-in
 * user's uid, and passes the result to IThingP2P.init. createP2PSession returns the cached session
 * for a device id or creates and stores a new one. destroyP2PSession removes one entry, and
 * deInitSDK clears every entry.
 */
package com.calverex.filetransfersession

import android.text.TextUtils
import com.calverex.filetransfersession.bean.ThingInitConfig
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.interior.api.IThingUserPlugin
import com.calverex.smart.p2p.ThingP2PSdk
import com.calverex.smart.p2p.api.IThingP2P
import java.util.concurrent.ConcurrentHashMap

object ThingP2pSessionManager {

    private const val TAG = "ThingP2pSessionManager"

    /**
     * A concurrent map, so lookups and removals from other threads need no lock; only
     * createP2PSession synchronizes on it.
     */
    private val p2pSessionMap = ConcurrentHashMap<String, IThingP2PSession>()

    /**
     * Both callbacks run on the caller's thread before initSDK returns. Success fires as soon as
     * p2p.init returns.
     */
    fun initSDK(config: ThingInitConfig, success: (() -> Unit), fail: ((Int, String) -> Unit)) {
        L.i(TAG, "initSDK enter")

        var userId: String? = config.userId

        // fall back to the logged-in user's uid
        if (TextUtils.isEmpty(userId)) {
            userId = PluginManager.service(IThingUserPlugin::class.java)?.userInstance?.user?.uid
        }

        L.i(TAG, "useId :$userId")

        // TextUtils.isEmpty treats null and "" alike. For example, a blank config.userId with no
        // logged-in user leaves the safe-call chain null, and fail gets INCORRECT_PARAM.
        if (TextUtils.isEmpty(userId)) {
            fail.invoke(FileTransferError.INCORRECT_PARAM.code, "userId is empty")
            return
        }

        // The return inside run leaves initSDK, so p2p.init and success are skipped when the SDK
        // gives no instance.
        val p2p: IThingP2P = ThingP2PSdk.getP2P() ?: run {
            fail.invoke(FileTransferError.P2P_CONNECT_P2P_SERVICE_NULL.code, "IThingP2P is null")
            return
        }

        p2p.init(userId)

        success.invoke()

        L.i(TAG, "initSDK leave")
    }

    /**
     * Entries are removed from the map without calling disconnect on them. An exception from clear
     * or from the success callback is caught and printed, and neither callback fires afterwards.
     */
    fun deInitSDK(success: (() -> Unit), fail: ((Int, String) -> Unit)) {
        L.i(TAG, "deInitSDK enter")
        try {
            if (ThingP2PSdk.getP2P() == null) {
                fail.invoke(FileTransferError.P2P_CONNECT_P2P_SERVICE_NULL.code, "IThingP2P is null")
                return
            }

            p2pSessionMap.clear()

            success.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        L.i(TAG, "deInitSDK leave")
    }

    /**
     * An empty id yields null. Otherwise the same id returns the same instance until
     * destroyP2PSession or deInitSDK removes it.
     */
    fun createP2PSession(deviceId: String): IThingP2PSession? {
        L.i(TAG, "createP2PSession，deviceId=$deviceId")

        if (TextUtils.isEmpty(deviceId)) {
            L.i(TAG, "deviceId is empty")
            return null
        }

        // The read and the put run under one lock, so two threads creating the same id at
        // once share a single instance.
        return synchronized(p2pSessionMap) {
            var session = p2pSessionMap[deviceId]
            if (session == null) {
                session = ThingP2PSessionImpl(deviceId)
                p2pSessionMap[deviceId] = session
            }
            session
        }
    }

    fun destroyP2PSession(deviceId: String) {
        L.i(TAG, "destroyP2PSession，deviceId=$deviceId")

        if (TextUtils.isEmpty(deviceId)) {
            L.i(TAG, "deviceId is empty")
            return
        }

        // The check and the removal are separate steps, but removing an absent key does nothing,
        // so a concurrent removal is harmless.
        if (p2pSessionMap.containsKey(deviceId)) {
            p2pSessionMap.remove(deviceId)
        }
    }

}
