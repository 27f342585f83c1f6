/*
 * Keeps one P2P file-transfer session per device id and turns each session's success and fail
 * lambdas into calls on the caller's SweeperP2PKitCallback. initP2PSDKWithUserId starts the SDK.
 * connectDevice creates a session for an id on first use and connects it. Query, download, cancel
 * and disconnect need a session already stored for that id; without one they report
 * P2P_CONNECT_NOT. Session status and download progress go to every registered
 * SweeperFileTransListener, and deInit stops the SDK and drops all stored sessions.
 */
package com.calverex.smart.sweepe.p2p.kit

import com.calverex.filetransfersession.FileTransferError
import com.calverex.filetransfersession.IThingP2PSession
import com.calverex.filetransfersession.ThingP2pSessionManager
import com.calverex.filetransfersession.bean.ThingAlbumFileIndex
import com.calverex.filetransfersession.bean.ThingConnConfig
import com.calverex.filetransfersession.bean.ThingDownloadFile
import com.calverex.filetransfersession.bean.ThingInitConfig
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sweepe.p2p.callback.SweeperFileTransListener
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PKitCallback
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PKitDataCallback
import java.util.concurrent.ConcurrentHashMap

class ThingSweeperP2PKit : IThingSweeperP2PKit {

    /**
     * Keyed by device id. disconnectDevice leaves its entry in place and only deInit clears the
     * map, so a later connectDevice reuses the same session object.
     */
    private val p2pSessionMap =  ConcurrentHashMap<String, IThingP2PSession?>()

    /**
     * A plain list, notified in the order listeners were added.
     */
    private val fileListener = mutableListOf<SweeperFileTransListener>()

    override fun cancelDownload(
        devId: String,
        callback: SweeperP2PKitCallback?
    ) {
        // Only the presence of a map entry is checked, not whether the session is connected, so a
        // session whose connect failed still passes.
        if (p2pSessionMap[devId] == null) {
            callback?.onError(
                FileTransferError.P2P_CONNECT_NOT.code,
                FileTransferError.P2P_CONNECT_NOT.msg
            )
            return
        }
        val session = p2pSessionMap[devId]
        session?.cancelUpDownloadFile(success = {
            callback?.onSuccess()
        }, fail = {code, message ->
            callback?.onError(code, message)
        })

    }


    override fun connectDevice(
        devId: String,
        p2pParams: ThingConnConfig,
        callback: SweeperP2PKitCallback?
    ) {
        // The null check and the store are separate steps, so two concurrent first calls for one
        // id could each create a session, with the later store winning.
        if (p2pSessionMap[devId] == null) {
            p2pSessionMap[devId] = ThingP2pSessionManager.createP2PSession(devId)
        }
        val session = p2pSessionMap[devId]
        // Status changes go to all listeners rather than to callback, which only learns whether
        // this connect succeeded or failed.
        session?.connect(
            p2pParams,
            sessionStatus = {
                fileListener.forEach { listener ->
                    listener.onSessionStatusChanged(it)
                }
            }, success = {
                callback?.onSuccess()
            }, fail = { code, message ->
                callback?.onError(code, message)
            }
        )
    }

    override fun deInit(callback: SweeperP2PKitCallback?) {
        ThingP2pSessionManager.deInitSDK(success = {
            callback?.onSuccess()
        }, fail = { code, message ->
            callback?.onError(code, message)
        })
        // Runs right after deinit is started, not inside its success lambda, so sessions are
        // dropped even when deInitSDK reports failure.
        p2pSessionMap.clear()
    }


    override fun disconnectDevice(
        devId: String,
        callback: SweeperP2PKitCallback?
    ) {
        if (p2pSessionMap[devId] == null) {
            callback?.onError(
                FileTransferError.P2P_CONNECT_NOT.code,
                FileTransferError.P2P_CONNECT_NOT.msg
            )
            return
        }
        val session = p2pSessionMap[devId]
        session?.disconnect(success = {
            callback?.onSuccess()
        },
            fail = { code, message ->
                callback?.onError(code, message)
            }
        )
    }

    override fun downloadFile(
        devId: String,
        downloadFile: ThingDownloadFile,
        callback: SweeperP2PKitCallback?
    ) {
        if (p2pSessionMap[devId] == null) {
            callback?.onError(
                FileTransferError.P2P_CONNECT_NOT.code,
                FileTransferError.P2P_CONNECT_NOT.msg
            )
            return
        }
        val session = p2pSessionMap[devId]
        // Success and failure reach only this caller, while per-file progress, total progress and
        // completion go to every listener. The list is read when each event fires, so listeners
        // added mid-download also receive later events.
        session?.downloadFile(
            downloadFile = downloadFile,
            success = {
                callback?.onSuccess()
            },
            fail = { code, message ->
                callback?.onError(code, message)
            }, progress = {
                fileListener.forEach { listener ->
                    listener.onFileProgress(it)
                }
            }, totalProgress = {
                fileListener.forEach { listener ->
                    listener.onFileTotalProgress(it)
                }
            },
            complete = {
                fileListener.forEach { listener ->
                    listener.onFileFinished(it)
                }
            })
    }



    override fun initP2PSDKWithUserId(initConfig: ThingInitConfig, callback: SweeperP2PKitCallback?) {
        ThingP2pSessionManager.initSDK(
            initConfig,
            success = {
                callback?.onSuccess()
            }, fail = { code, message ->
                callback?.onError(code, message)
            })
    }

    /**
     * With no stored session this reports success(false) rather than an error, and it turns the
     * numeric failure code into a String for IThingResultCallback.
     */
    override fun isActive(devId: String,callback: IThingResultCallback<Boolean>?) {
        if (p2pSessionMap[devId] == null) {
            callback?.onSuccess(false)
            return
        }
        val session = p2pSessionMap[devId]
        session?.isP2PActive(
            success = {
                callback?.onSuccess(it)
            },
            fail = { code, message ->
                callback?.onError(code.toString(), message)
            }
        )
    }

    /**
     * Blocking variant that returns false for an unknown id and otherwise asks the session
     * directly.
     */
    override fun isActiveSync(devId: String): Boolean {
        val session = p2pSessionMap[devId]
        if (session != null) {
            return session.isP2PActiveSync()
        }
        return false
    }


    override fun querySweeperFile(
        devId: String,
        albumName: String,
        callback: SweeperP2PKitDataCallback<List<ThingAlbumFileIndex>?>?
    ) {
        if (p2pSessionMap[devId] == null) {
            callback?.onError(
                FileTransferError.P2P_CONNECT_NOT.code,
                FileTransferError.P2P_CONNECT_NOT.msg
            )
            return
        }
        val session = p2pSessionMap[devId]
        // The index list from the session is handed on as is and may be null, as the callback type
        // allows.
        session?.queryAlbumFileIndexes(
            albumName,
            success = {
                callback?.onSuccess(it)
            }, fail = { code, message ->
                callback?.onError(code, message)
            })

    }


    override fun addFileTransListener(listener: SweeperFileTransListener) {
        // Skipping equal listeners keeps each one from getting every event twice.
        if (fileListener.contains(listener)) {
            return
        }
        fileListener.add(listener)
    }

    override fun removeFileTransListener(listener: SweeperFileTransListener) {
        // Removing a listener that was never added changes nothing.
        fileListener.remove(listener)
    }
}
