/*
 * Keeps one process-wide mesh record and a one-byte network id derived from that record's app key.
 * createBleMesh sends the request through MeshBusiness with a CreateBleMeshListener, whose success
 * path calls back into updateBleMeshBean to store the returned record and recompute nid.
 * getBleMeshBean hands out the stored record only when the requested meshId matches it.
 */
package com.calverex.sdk.ble.core.blemesh

import android.text.TextUtils
import com.calverex.sdk.aistream.AiStreamLogger
import com.calverex.sdk.bluetooth.KeyDeriver
import com.calverex.sdk.bluetooth.MeshBusiness
import com.calverex.smart.android.blemesh.ble.IBleMeshManager
import com.calverex.smart.android.common.utils.AESECBUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.BleMeshBean

object BleMeshManager : IBleMeshManager {
    private const val TAG = "BleMeshManager"

    /**
     * Starts at 0 and keeps its previous value when a new record has no app key or key derivation
     * throws.
     */
    var nid: Byte = 0
    var bleMeshBean: BleMeshBean? = null

    private val business: MeshBusiness by lazy {
        MeshBusiness()
    }

    override fun updateBleMeshBean(bleMeshBeans: List<BleMeshBean>?) {
        updateBleMeshBean(bleMeshBeans, false)
    }

    internal fun updateBleMeshBean(bleMeshBeans: List<BleMeshBean?>?, isUpdateByCreate: Boolean) {
        AiStreamLogger.logBoolean(
            "updateBleMeshBean, isUpdateByCreate:", TAG, isUpdateByCreate
        )
        // A null or empty list leaves both the stored record and nid unchanged.
        if (bleMeshBeans.isNullOrEmpty()) {
            L.e(TAG, "updateBleMeshBean error , the bleMeshBeans is empty")
            return
        }
        // Only the first element is kept. If it is null, the stored record becomes null while nid
        // keeps its old value.
        this.bleMeshBean = bleMeshBeans[0]
        val bleMeshBean = this.bleMeshBean
        if (bleMeshBean != null) {
            L.i(
                TAG,
                "updateBleMeshBean, meshId:" + bleMeshBean.meshId
            )
            if (!TextUtils.isEmpty(bleMeshBean.appKey)) {
                calculateNid(bleMeshBean.appKey)
            }
        }
    }


    override fun getBleMeshBean(meshId: String?): BleMeshBean? {
        // A null meshId matches a stored record whose meshId is null, so that record is returned.
        return if (meshId == bleMeshBean?.meshId) {
            bleMeshBean
        } else {
            null
        }
    }

    private fun calculateNid(appkey: String?) {
        if (appkey == null || TextUtils.isEmpty(appkey)) {
            return
        }

        try {
            val appKeyByteArray: ByteArray = KeyDeriver.deriveKey(appkey)
            val input = "net_id_calculate".toByteArray()
            // nid is the first byte of the AES-ECB ciphertext of a fixed string under the derived
            // key.
            nid = (AESECBUtil.encrypt(input, appKeyByteArray))[0]
            L.i(TAG, "calculateNid, nid:" + nid)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The stored record is updated inside the listener before the caller's callback runs.
     */
    override fun createBleMesh(gid: Long, callback: IThingResultCallback<BleMeshBean?>?) {
        business.createMesh(
            gid, CreateBleMeshListener(callback)
        )
    }
}
