/*
 * Manages one P2P session with a single device, keeping all per-connection state on a P2pBean that
 * exists from connect until a successful disconnect. connect gets a handle from the P2P SDK and
 * stores it, the connect trace id and the status callback on that bean, and every transfer method
 * checks it first. Downloads, streamed downloads, album index queries and cancels go through a
 * file-transfer proxy created lazily per bean from the handle. Uploads use a separate transfer
 * instance whose listener passes events to callbacks stored on the bean. Callers must wait for
 * connect's success before any transfer.
 */
package com.calverex.filetransfersession

import android.text.TextUtils
import com.calverex.filetransfersession.bean.ThingAlbumFileIndex
import com.calverex.filetransfersession.bean.ThingConnConfig
import com.calverex.filetransfersession.bean.ThingDownload
import com.calverex.filetransfersession.bean.ThingDownloadComplete
import com.calverex.filetransfersession.bean.ThingDownloadFile
import com.calverex.filetransfersession.bean.ThingDownloadProgress
import com.calverex.filetransfersession.bean.ThingDownloadStreamReceived
import com.calverex.filetransfersession.bean.ThingDownloadTotalProgress
import com.calverex.filetransfersession.bean.ThingSessionStatus
import com.calverex.filetransfersession.bean.ThingUploadFile
import com.calverex.filetransfersession.bean.ThingUploadProgress
import com.calverex.filetransfersession.p2p.ThingP2pFileTransProxy
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.p2p.ThingP2PSdk
import com.calverex.smart.p2pfiletrans.ThingP2pFileTransManager
import com.calverex.smart.p2pfiletrans.ThingP2pFileTransSDKManager
import com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransInterface
import com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener
import java.io.File

/**
 * Holds at most one P2pBean; a null mP2pBean means no session, and each connect that gets past its
 * checks replaces the bean.
 */
internal class ThingP2PSessionImpl(deviceIdParam: String) : IThingP2PSession {

    private val mDeviceId: String = deviceIdParam

    companion object {
        private const val TAG = "ThingP2PSessionImpl"
    }

    /**
     * Mutable state for one connection; the connect callback, the proxy listener and the upload
     * listener all write to the same instance.
     */
    class P2pBean {
        /**
         * Stays -1 until connect succeeds and is reset to -1 when the proxy reports a negative
         * session status, so any negative value makes isConnected false.
         */
        var handle: Int = -1
        var traceId: String? = null
        var p2pFileTransfer: ThingP2pFileTransInterface? = null
        var p2pFileTransProxy: ThingP2pFileTransProxy? = null
        var sessionStatusChange: ((ThingSessionStatus) -> Unit)? = null
        var uploadFileSuccess: (() -> Unit)? = null
        var uploadFileFail: ((errorCode: Int, errorMsg: String?) -> Unit)? = null
        var uploadFileProgress: ((uploadProgress: ThingUploadProgress) -> Unit)? = null
        var filePath: String? = null
        var isConnecting: Boolean = false
        var isQueryAlbum: Boolean = false
    }

    private var mP2pBean: P2pBean? = null


    /**
     * Returns the text after the last slash: "/sdcard/a.jpg" gives "a.jpg", "dir/" gives "" and a
     * path with no slash gives null.
     */
    private fun getFileName(pathName: String): String? {
        val index = pathName.lastIndexOf("/")
        return if (index != -1) {
            pathName.substring(index + 1)
        } else {
            null
        }
    }

    /**
     * Returns the text before the last slash: "/sdcard/a.jpg" gives "/sdcard", "/a.jpg" gives ""
     * and a path with no slash gives null.
     */
    private fun getFileFolder(pathName: String): String? {
        val index = pathName.lastIndexOf("/")
        return if (index != -1) {
            pathName.substring(0, index)
        } else {
            null
        }
    }

    /**
     * Checks run in a fixed order: a missing SDK fails first, a live session succeeds at once
     * without reconnecting, and a bean still connecting fails with P2P_CONNECTING; only then is a
     * new bean created.
     */
    override fun connect(
        config: ThingConnConfig,
        sessionStatusChange: (sessionStatus: ThingSessionStatus) -> Unit,
        success: () -> Unit,
        fail: (errorCode: Int, errorMsg: String?) -> Unit
    ) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]connect")
        val iThingP2P = ThingP2PSdk.getP2P()
        if (iThingP2P == null) {
            fail(FileTransferError.P2P_CONNECT_P2P_SERVICE_NULL.code, "IThingP2P is null")
            return
        }
        if (isConnected()) {
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]connect, use cache")
            success()
            return
        }
        val p2pBeanTemp = mP2pBean
        if (p2pBeanTemp?.isConnecting == true) {
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]connect, on connecting")
            fail(FileTransferError.P2P_CONNECTING.code, "on connecting")
            return
        }
        // The bean is installed before the SDK call, so a second connect made while this one is
        // pending hits the isConnecting check instead of starting another connection.
        val p2pBean = P2pBean().apply {
            isConnecting = true
        }
        mP2pBean = p2pBean
        // The callback only ever writes to the bean made by this call, so a disconnect before it
        // fires leaves the handle on that dropped bean; a negative handle is
        // passed straight to fail as its error code.
        val traceId = iThingP2P.connect(mDeviceId, config.mode.toInt(),
            config.timeout.toInt(),{ handle ->
                p2pBean.isConnecting = false
                if (handle < 0) {
                    L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]connect fail, handle=$handle")
                    fail(handle, "connecting error,code=$handle")
                    return@connect
                }
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]connect success, handle=$handle")
                p2pBean.handle = handle
                success()
            })
        // isConnected needs both a non-empty trace id and a handle of at least 0, so the session
        // counts as connected only once the returned trace id and the callback's handle are both
        // stored.
        mP2pBean?.traceId = traceId
        mP2pBean?.sessionStatusChange = sessionStatusChange
    }

    /**
     * Any bean counts, including one still connecting, whose trace id and -1 handle are then
     * passed to the SDK.
     */
    override fun disconnect(
        success: () -> Unit,
        fail: (errorCode: Int, errorMsg: String?) -> Unit
    ) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]disconnect")
        val p2pBean = mP2pBean
        if (p2pBean == null) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        try {
            // 1、销毁文件传输服务
            val iThingP2P = ThingP2PSdk.getP2P()
            if (iThingP2P == null) {
                fail(FileTransferError.P2P_CONNECT_P2P_SERVICE_NULL.code, "IThingP2P is null")
                return
            }
            // The transfer proxy is destroyed before the connection is broken and the handle
            // closed.
            p2pBean.p2pFileTransProxy?.destroyP2pFileTransfer()
            // 2、断开连接
            iThingP2P.connectBreak(p2pBean.traceId)
            iThingP2P.disConnect(p2pBean.handle)
            success()
            L.i(
                TAG,
                "[" + Thread.currentThread().name + "," + mDeviceId + "]disconnect success"
            )
            // The bean is dropped only after success; when the SDK is missing or a call throws, it
            // stays, and an exception is only logged.
            mP2pBean = null
        } catch (e: Exception) {
            L.e(TAG, "[${Thread.currentThread().name},$mDeviceId]disconnect error,${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Reports online when activeCheck on the stored handle returns 0 or more; without a live
     * session it fails with P2P_CONNECT_NOT and an empty message.
     */
    override fun isP2PActive(
        success: (isOnline: Boolean) -> Unit,
        fail: (errorCode: Int, errorMsg: String?) -> Unit
    ) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]isP2PActive")
        if (isConnected()) {
            val iThingP2P = ThingP2PSdk.getP2P()
            if (iThingP2P == null) {
                fail(FileTransferError.P2P_CONNECT_P2P_SERVICE_NULL.code, "IThingP2P is null")
                return
            }
            val success1 = iThingP2P.activeCheck(mP2pBean!!.handle) >= 0
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]isP2PActive, isOnline=$success1")
            success(success1)
        } else {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "")
        }
    }

    /**
     * Returns false without calling the SDK when there is no live session, and false when the SDK
     * is missing.
     */
    override fun isP2PActiveSync(): Boolean {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]isP2PActiveSync")
        if (isConnected()) {
            val iThingP2P = ThingP2PSdk.getP2P() ?: return false
            return iThingP2P.activeCheck(mP2pBean!!.handle) >= 0
        }
        return false
    }

    /**
     * All three must hold; after the proxy reports a negative status the bean and trace id remain
     * but the handle is -1, so this returns false.
     */
    private fun isConnected() = (mP2pBean != null) && (!TextUtils.isEmpty(mP2pBean!!.traceId)) && (mP2pBean!!.handle >= 0)


    /**
     * Creates at most one proxy per bean, bound to the handle at creation time; later calls return
     * the same proxy.
     */
    private fun obtainP2PFileTransfer(p2pBean: P2pBean): ThingP2pFileTransProxy? {
        val devId = mDeviceId
        if (p2pBean.p2pFileTransProxy == null) {
            p2pBean.p2pFileTransProxy =
                ThingP2pFileTransProxy(
                    devId,
                    p2pBean.handle
                )
                .also {
                it.onSessionStatusChangedListener = (object :
                    ThingP2pFileTransProxy.OnSessionStatusChangedListener {
                    override fun onSessionStatusChanged(sessionId: Int, sessionStatus: Int) {
                        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]onSessionStatusChanged: sessionId=$sessionId,status=$sessionStatus")
                        // A negative status marks the connection lost, which makes every later
                        // transfer call fail with P2P_CONNECT_NOT.
                        if (sessionStatus < 0) {
                            p2pBean.handle = -1
                        }
                        // The status goes to whichever bean is current when it arrives, not
                        // necessarily the one that made this proxy.
                        onSessionStatusChange(ThingSessionStatus().apply {
                            deviceId = devId
                            status = sessionStatus
                        })
                    }
                })
            }
        }
        return p2pBean.p2pFileTransProxy
    }


    /**
     * Checks the values in order and stops at the first null or empty string, calling fail once
     * with its zero-based index; for example (album, null) fails with "param 1 is empty:null".
     */
    private fun verifyParametersNotNull(
        fail: (errorCode: Int, errorMsg: String?) -> Unit,
        vararg parameters: Any?
    ): Boolean {
        parameters.forEachIndexed { index, o->
            // 判空
            if (o == null || ((o is String) && TextUtils.isEmpty(o))) {
                fail(
                    FileTransferError.INCORRECT_PARAM.code,
                    "param $index is empty:$o"
                )
                return false
            }
            if (o == null) {
                fail(
                    FileTransferError.INCORRECT_PARAM.code,
                    "param $index is null:$o"
                )
                return false
            }
        }
        return true
    }

    /**
     * fileId and packageIndex are locals captured by the packet callback, so their counting starts
     * over for each call.
     */
    override fun downloadStream(
        downloadStream: ThingDownload,
        success: () -> Unit,
        fail: ((errorCode: Int, errorMsg: String?) -> Unit),
        packetReceived: (fileStream: ThingDownloadStreamReceived) -> Unit
    ) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadStream, albumName=${downloadStream.albumName},jsonfiles=${downloadStream.jsonfiles}")
        if (!isConnected()) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        if (!verifyParametersNotNull(fail, downloadStream.albumName, downloadStream.jsonfiles)) {
            return
        }
        val p2pBean = mP2pBean
        if (p2pBean == null) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }

        var fileId = -1
        var packageIndex = 0
        // 2、下载文件
        val p2pFileTransProxy = obtainP2PFileTransfer(p2pBean)
        p2pFileTransProxy?.startGetFileStream(downloadStream.albumName, downloadStream.jsonfiles,
            { // onPacketReceived
                    currentTotalFileNumber: Int,
                    currentFileName: String?, currentFileIndex: Int, currentFileSize: Int,
                    downloadPacket: String?, packetLength: Int, packetType: Int ->
                if ((packetType and 0x01) == 0x01) {
                    // A packet whose type has bit 0 set starts a new file; for types 1, 0, 0, 1
                    // the pairs (fileId, index) are (0,0), (0,1), (0,2), (1,0).
                    fileId++
                    packageIndex = 0
                } else {
                    packageIndex++
                }
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadStream: type=$packetType,fileId=$fileId,index=$packageIndex")
                // A null file name or packet data is passed on as an empty string.
                packetReceived(ThingDownloadStreamReceived().apply {
                    deviceId = mDeviceId
                    fileName = currentFileName ?: ""
                    totalFiles = currentTotalFileNumber
                    fileIndex = currentFileIndex
                    fileLength = currentFileSize
                    this.packetLength = packetLength
                    this.packetType = packetType
                    packetData = downloadPacket ?: ""
                    fileSerialNumber = fileId
                    packetIndex = packageIndex
                })
            }, {
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadStream: start success")
                success()
            }, { errorCode, errorMsg ->     // startFail
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadStream: start fail: errorCode:$errorCode errorMsg:$errorMsg")
                // Whatever error the SDK reports, the caller gets P2P_DOWNLOAD_FAIL, with the
                // SDK's code appended to its message; "timeout" and -3 become "timeout-3".
                fail(
                    FileTransferError.P2P_DOWNLOAD_FAIL.code,
                    errorMsg + errorCode
                )
            })
    }

    /**
     * Adds files to a download already running on the proxy and reports the result at once; a
     * result of 0 or more counts as success.
     */
    override fun appendDownload(
        download: ThingDownload,
        success: () -> Unit,
        fail: ((errorCode: Int, errorMsg: String?) -> Unit)
    ) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]appendDownloadStream, albumName=${download.albumName},jsonfiles=${download.jsonfiles}")
        if (!isConnected()) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        if (!verifyParametersNotNull(fail, download.albumName, download.jsonfiles)) {
            return
        }
        val p2pBean = mP2pBean
        if (p2pBean == null) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }

        val p2pFileTransProxy = obtainP2PFileTransfer(p2pBean)
        val result = p2pFileTransProxy?.appendDownloadStream(download.albumName, download.jsonfiles)
        if (result != null && result >= 0) {
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]appendDownloadStream: success")
            success()
        } else {
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]appendDownloadStream: fail, errorCode:$result")
            // When no proxy is available the result is null and the message is "null".
            fail(FileTransferError.P2P_DOWNLOAD_FAIL.code, result.toString())
        }
    }

    /**
     * Uses only a proxy that already exists on the bean and never creates one.
     */
    override fun cancelUpDownloadFile(success: () -> Unit, fail: (errorCode: Int, errorMsg: String?) -> Unit) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]cancelUpDownloadFile")
        if (!isConnected()) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        val p2pBean = mP2pBean
        if (p2pBean == null) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }

        val proxy = p2pBean.p2pFileTransProxy
        proxy?.cancelUpDownloadFile({
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]cancelUpDownloadFile: success")
            success()
        }, { errorCode: Int, errorMsg: String? ->
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]cancelUpDownloadFile: fail,code=$errorCode")
            fail(errorCode, errorMsg)
        })
    }

    /**
     * Downloads whole files into the folder at filePath and reports per-file progress, total
     * progress and each finished file through separate callbacks.
     */
    override fun downloadFile(
        downloadFile: ThingDownloadFile,
        success: () -> Unit,
        fail: ((errorCode: Int, errorMsg: String?) -> Unit),
        downloadProgress: (progress: ThingDownloadProgress) -> Unit,
        totalDownloadProgress: (totalProgress: ThingDownloadTotalProgress) -> Unit,
        complete: (complete: ThingDownloadComplete) -> Unit
    ) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadFile, albumName=${downloadFile.albumName},filePath=${downloadFile.filePath}")
        if (!isConnected()) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        if (!verifyParametersNotNull(fail, downloadFile.albumName, downloadFile.filePath, downloadFile.jsonfiles)) {
            return
        }
        // mkdirs creates missing folders; the isDirectory check then rejects a path that is an
        // existing plain file or could not be created.
        val folder = File(downloadFile.filePath)
        folder.mkdirs()
        if (!folder.isDirectory) {
            fail(FileTransferError.INCORRECT_PARAM.code, "filePath must be a folder")
            return
        }
        val p2pBean = mP2pBean
        if (p2pBean == null) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        val p2pFileTransProxy = obtainP2PFileTransfer(p2pBean)
        p2pFileTransProxy?.startDownloadFiles(downloadFile.albumName, downloadFile.filePath, downloadFile.jsonfiles,
            { progress: Float, fileName: String ->
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadFile: $fileName/$progress")
                val p = ThingDownloadProgress()
                p.deviceId = mDeviceId
                p.fileName = fileName
                p.progress = progress
                downloadProgress(p)
            }, { total: Float ->
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadFile: total/$total")
                val t = ThingDownloadTotalProgress()
                t.deviceId = mDeviceId
                t.progress = total
                totalDownloadProgress(t)
            }, { fileName: String, currentTotalFileNumber: Int ->
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadFile: $fileName $currentTotalFileNumber finish")
                // index carries the file count the proxy passes with each finished file.
                val c = ThingDownloadComplete()
                c.deviceId = mDeviceId
                c.fileName = fileName
                c.index = currentTotalFileNumber
                complete(c)
            }, {
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadFile: start success")
                success()
            }, { errorCode, errorMsg ->     // startFail
                L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]downloadFile: start fail: errorCode:$errorCode errorMsg:$errorMsg")
                // As in downloadStream, the SDK error becomes P2P_DOWNLOAD_FAIL with the code
                // appended to its message.
                fail(
                    FileTransferError.P2P_DOWNLOAD_FAIL.code,
                    errorMsg + errorCode
                )
            })
    }


    /**
     * Allows one album query per bean at a time; a second call while one is pending fails with
     * P2P_QUERYING_ALBUM.
     */
    override fun queryAlbumFileIndexes(
        albumName: String,
        success: (datapoints: List<ThingAlbumFileIndex>?) -> Unit,
        fail: (errorCode: Int, errorMsg: String?) -> Unit
    ) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]queryAlbumFileIndexes")
        if (!isConnected()) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        if (!verifyParametersNotNull(fail, albumName)) {
            return
        }
        val p2pBean = mP2pBean ?: return
        if (p2pBean.isQueryAlbum == true) {
            fail(FileTransferError.P2P_QUERYING_ALBUM.code, "p2p in querying")
            return
        }
        p2pBean.isQueryAlbum = true
        // 3、获取目录
        val p2pFileTransProxy = obtainP2PFileTransfer(p2pBean)
        p2pFileTransProxy?.queryAlbumFile(albumName, { albumFileIndexes ->
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]queryAlbumFileIndexes: success count:${albumFileIndexes?.items?.size}")
            // The flag is cleared in both callbacks so the next query can start; a null result
            // passes null to success.
            p2pBean.isQueryAlbum = false
            success(albumFileIndexes?.items)
        }, { errorCode, errorMsg ->
            L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]queryAlbumFileIndexes: errorCode:$errorCode, errorMsg:$errorMsg")
            p2pBean.isQueryAlbum = false
            fail(
                errorCode,
                errorMsg
            )
        })
    }

    /**
     * Uploads one file through the transfer manager, not the proxy, and reports progress and the
     * result through callbacks kept on the bean.
     */
    override fun uploadFile(
        uploadFile: ThingUploadFile,
        success: () -> Unit,
        fail: ((errorCode: Int, errorMsg: String?) -> Unit),
        uploadProgress: (uploadProgress: ThingUploadProgress) -> Unit
    ) {
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]uploadFile, albumName=${uploadFile.albumName},filePath=${uploadFile.filePath}")
        if (!isConnected()) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        if (TextUtils.isEmpty(uploadFile.albumName)) {
            fail(FileTransferError.INCORRECT_PARAM.code, "albumName is empty")
            return
        }
        if (TextUtils.isEmpty(uploadFile.filePath)) {
            fail(FileTransferError.INCORRECT_PARAM.code, "upload filePath is empty")
            return
        }
        val p2pBeanTemp = mP2pBean
        if (p2pBeanTemp == null) {
            fail(FileTransferError.P2P_CONNECT_NOT.code, "not connected")
            return
        }
        // A non-empty filePath means an upload is still running; it is set only after a successful
        // start and cleared when progress reaches 100 or the upload fails, so only one upload
        // per session runs at a time.
        if (!TextUtils.isEmpty(p2pBeanTemp.filePath)) {
            fail(FileTransferError.P2P_UPLOADING.code, "p2p is uploading")
            return
        }
        // The callbacks are stored on the bean because the listener is created once per bean and
        // reads them when each event arrives, so every upload replaces the previous caller's
        // callbacks.
        val p2pBean = p2pBeanTemp.apply {
            uploadFileSuccess = success
            uploadFileFail = fail
            uploadFileProgress = uploadProgress
        }
        // 初始化传输管理实例
        ThingP2pFileTransSDKManager.getBuilder().build()
        // 为设备设置文件传输监听
        var p2pFileTransfer = p2pBean.p2pFileTransfer
        // The transfer instance and its listener are created only on the first upload for a bean,
        // and its sessionId is set to the handle at that time, so later uploads reuse that handle.
        if (p2pBean.p2pFileTransfer == null) {
            p2pFileTransfer = ThingP2pFileTransManager.getP2pFileTransfer()
            p2pBean.p2pFileTransfer = p2pFileTransfer
            p2pFileTransfer.createP2pFileTransfer(mDeviceId,
                object : ThingP2pFileTransListener() {

                    val TAG = "ThingP2PSessionImpl"


                    override fun onFileFinished(
                        event: Int,
                        filename: String,
                        index: Int,
                        errCode: Int
                    ) {
                        super.onFileFinished(event, filename, index, errCode)
                        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]onFileFinished: event=$event,name=$filename,index=$index,errCode=$errCode")
                        // A negative errCode frees the session and reports P2P_UPLOAD_FAIL with
                        // the code as text; otherwise success is reported.
                        if (errCode < 0) {
                            p2pBean.filePath = null
                            p2pBean.uploadFileFail
                                ?.invoke(FileTransferError.P2P_UPLOAD_FAIL.code, errCode.toString())
                        } else {
                            p2pBean.uploadFileSuccess?.invoke()
                        }
                    }

                    override fun onFileProgress(event: Int, progress: Int, filename: String) {
                        super.onFileProgress(event, progress, filename)
                        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]onFileProgress: event=$event,progress=$progress")
                        // Progress arrives as an integer and is reported as a float, so 42 becomes
                        // 42.0.
                        val temp = ThingUploadProgress()
                            .apply {
                                this.progress = progress.toFloat()
                                deviceId = mDeviceId
                                // This reports the path of the current upload stored on the bean.
                                filePath = p2pBean.filePath ?: ""
                            }
                        p2pBean.uploadFileProgress?.invoke(temp)
                        // An exact value of 100 frees the session for the next upload;
                        // onFileFinished clears filePath on an error, so a failed upload also
                        // frees it.
                        if (progress == 100) {
                            p2pBean.filePath = null
                        }
                    }


                    // Status changes seen by this listener are only logged; the caller learns of
                    // status changes through the proxy's listener.
                    override fun onSessionStatusChanged(sessionId: Int, sessionStatus: Int) {
                        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]onSessionStatusChanged: $sessionId $sessionStatus")
                    }
                })
            // 设置sessionId
            p2pFileTransfer.sessionId = p2pBean.handle
        }
        // The path is split at its last slash: "/sdcard/DCIM/a.jpg" is sent as folder
        // "/sdcard/DCIM" and name "a.jpg".
        val uploadResult = p2pFileTransfer?.startUploadFiles(
            uploadFile.albumName,
            getFileFolder(uploadFile.filePath),
            getFileName(uploadFile.filePath),
            uploadFile.extData
        )
        L.i(TAG, "[${Thread.currentThread().name},$mDeviceId]uploadFile, result:$uploadResult, upload filePath：${uploadFile.filePath}")
        if (uploadResult != null && uploadResult >= 0) {
            // Recording the path marks the upload as running, which blocks the next uploadFile
            // until progress reaches 100 or an error arrives.
            p2pBean.filePath = uploadFile.filePath
        } else {
            // On a failed start the stored callbacks are cleared, so later listener events do not
            // reach this caller, and filePath stays empty so another upload may start.
            p2pBean.uploadFileSuccess = null
            p2pBean.uploadFileFail = null
            p2pBean.uploadFileProgress = null
            fail(
                FileTransferError.P2P_UPLOAD_FAIL.code,
                "uploadFile invoke fail,result=$uploadResult"
            )
        }
    }


    /**
     * Forwards a status to the status callback given to the current connect; it does nothing when
     * there is no bean or no callback.
     */
    fun onSessionStatusChange(sessionStatus: ThingSessionStatus) {
        mP2pBean?.sessionStatusChange?.invoke(sessionStatus)
    }
}
