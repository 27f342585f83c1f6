/*
 * Wraps a peer-to-peer file-transfer interface for one device and session, turning its listener
 * events into per-operation Kotlin callbacks. The constructor builds the SDK, registers a single
 * listener through createP2pFileTransfer, then sets the session id. Operations such as
 * queryAlbumFile, startGetFileStream and startDownloadFiles store their callbacks in a field
 * before calling the transfer interface, and the listener reads those fields when events arrive.
 * Each field holds one pending operation, so starting a second operation of the same kind replaces
 * the first one's callbacks. A negative return from the underlying call clears the field and
 * reports failure at once, on the caller's thread.
 */
package com.calverex.filetransfersession.p2p

import com.alibaba.fastjson.JSON
import com.calverex.filetransfersession.bean.ThingAlbumFileIndexes
import com.calverex.smart.android.common.utils.HexUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.p2pfiletrans.ThingP2pFileTransManager
import com.calverex.smart.p2pfiletrans.ThingP2pFileTransSDKManager
import com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransInterface
import com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener
import java.nio.ByteBuffer

class ThingP2pFileTransProxy(devId: String?, private val sessionId: Int) {


    companion object {
        private const val TAG = "ThingP2pFileTransProxy"

        const val Thing_CMD_IO_CTRL_ALBUM_QUERY = 12


        const val KThingEvent_Download_Start = 0
        const val KThingEvent_Download_Cancel = 1
        const val KThingEvent_Upload_Start = 2
        const val KThingEvent_Upload_Cancel = 3
    }

    /**
     * Resolved on first access, which happens inside init, so every method below uses the same
     * instance.
     */
    private val p2pFileTransfer: ThingP2pFileTransInterface by lazy {
        ThingP2pFileTransManager.getP2pFileTransfer()
    }

    class DownloadCallback(
        val onDownloadProgressUpdate: (progress: Float, filename: String) -> Unit,
        val onDownloadTotalProgressUpdate: (progress: Float) -> Unit,
        val singleFileSuccess: ((filename: String, index: Int) -> Unit)?,
    )

    private var downloadCallback: DownloadCallback? = null

    class QueryAlbumFileCallback(
        val success: (fileIndexes: ThingAlbumFileIndexes) -> Unit,
        val fail: (error: Int, msg: String?) -> Unit,
    )

    private var queryAlbumFileCallback: QueryAlbumFileCallback? = null

    class GetFileStreamCallback(
        val onFileStreamReceived: (
            totalFiles: Int, albumName: String?, fileIndex: Int, fileLength: Int,
            data: String?, packageLength: Int, packageType: Int,
        ) -> Unit,
    )

    private var fileStreamCallback: GetFileStreamCallback? = null

    /**
     * The steps run in a fixed order: the SDK is built first, then the listener is registered for
     * devId, and only then is the session id applied.
     */
    init {
        ThingP2pFileTransSDKManager.getBuilder()
            .build()

        p2pFileTransfer.createP2pFileTransfer(devId, object : ThingP2pFileTransListener() {
            val TAG = "ThingP2pFileTransProxy"
            override fun onProgress(event: Int, progress: Int) {
                L.i(TAG, "onProgress: $event $progress")
                when (event) {
                    // Only download events are forwarded, with the integer progress widened to
                    // Float. Any other event value is logged and dropped.
                    KThingEvent_Download_Start -> downloadCallback?.onDownloadTotalProgressUpdate?.invoke(progress.toFloat())
                }
            }

            override fun onFileProgress(event: Int, progress: Int, filename: String?) {
                L.i(TAG, "onFileProgress: $event $progress $filename")
                when (event) {
                    KThingEvent_Download_Start -> downloadCallback?.onDownloadProgressUpdate?.invoke(
                        progress.toFloat(), filename.orEmpty()
                    )
                }
            }

            override fun onP2pResponse(event: Int, errCode: Int, data: String?) {
                L.i(TAG, "onP2pResponse: $event $data")
                when (event) {
                    Thing_CMD_IO_CTRL_ALBUM_QUERY -> {
                        // A nonzero errCode sends the raw response data on as the failure message
                        // instead of parsing it.
                        if (errCode != 0) {
                            queryAlbumFileCallback?.fail?.invoke(errCode, data)
                        } else {
                            val indexes = JSON.parseObject(data, ThingAlbumFileIndexes::class.java)
                            queryAlbumFileCallback?.success?.invoke(indexes)
                        }
                        // The callback is cleared after either outcome, so each query gets at most
                        // one reply.
                        queryAlbumFileCallback = null
                    }
                }
            }

            override fun onStreamRecved(
                event: Int, sessionId: Int, totalfiles: Int, filename: String?, fileIndex: Int, fileLength: Int,
                pack: ByteBuffer?, packageLength: Int, packageType: Int,
            ) {
                // With no stream callback registered, the package is neither converted nor logged.
                fileStreamCallback?.onFileStreamReceived?.let { onFileStreamReceived ->
                    // The package bytes are handed on as a hex string
                    val data = pack?.run {
                        // The copy reads capacity() bytes, not packageLength. A buffer with
                        // capacity 1024 is therefore hex-encoded from all 1024 bytes, even when
                        // packageLength is 200. A null pack becomes an empty string through
                        // orEmpty.
                        val buffer = ByteArray(capacity())
                        get(buffer, 0, capacity())
                        HexUtil.bytesToHexString(buffer)
                    }.orEmpty()
                    L.i(TAG, "onStreamRecved: $packageType $fileIndex")
                    onFileStreamReceived.invoke(
                        totalfiles,
                        filename,
                        fileIndex,
                        fileLength,
                        data,
                        packageLength,
                        packageType
                    )
                }
            }

            override fun onFileFinished(event: Int, filename: String?, index: Int, errCode: Int) {
                L.i(TAG, "onFileFinished: $event $filename $index $errCode")
                when (event) {
                    KThingEvent_Download_Start -> {
                        downloadCallback?.singleFileSuccess?.invoke(filename.orEmpty(), index)
                        // An index of -1 ends the download batch. The callback is dropped here, so
                        // later events cannot reach the finished operation.
                        if (index == -1) {
                            downloadCallback = null
                        }
                    }
                }
            }

            override fun onSessionStatusChanged(sessionId: Int, sessionStatus: Int) {
                L.i(TAG, "onSessionStatusChanged, sessionId=$sessionId, sessionStatus=$sessionStatus")
                // Status changes that arrive before a listener is assigned are only logged.
                onSessionStatusChangedListener?.onSessionStatusChanged(sessionId, sessionStatus)
            }
        })
        p2pFileTransfer.setSessionId(sessionId)
    }

    fun destroyP2pFileTransfer(): Int {
        return p2pFileTransfer.destroyP2pFileTransfer()
    }

    /**
     * This listener can be set or replaced at any time after construction, because the registered
     * listener reads it on each event.
     */
    var onSessionStatusChangedListener: OnSessionStatusChangedListener? = null

    interface OnSessionStatusChangedListener {
        fun onSessionStatusChanged(sessionId: Int, sessionStatus: Int)
    }


    fun queryAlbumFile(
        albumName: String?,
        success: (fileIndexes: ThingAlbumFileIndexes) -> Unit,
        fail: (error: Int, msg: String?) -> Unit,
    ) {
        // The callback is stored before the call because the reply comes back asynchronously
        // through onP2pResponse with Thing_CMD_IO_CTRL_ALBUM_QUERY.
        queryAlbumFileCallback = QueryAlbumFileCallback(success, fail)
        val ret = p2pFileTransfer.queryAlbumFile(albumName)
        L.i(TAG, "queryAlbumFile, ret=$ret")
        // A negative return means the request was not issued. The pending callback is cleared and
        // fail receives ret as the error code.
        if (ret < 0) {
            queryAlbumFileCallback = null
            fail.invoke(ret, "invoke fail")
        }
    }

    /**
     * A direct pass-through. No callback state is involved, and the interface's return code is
     * returned unchanged.
     */
    fun deleteAlbumFile(albumName: String?, jsonFile: String?): Int {
        return p2pFileTransfer.deleteAlbumFile(albumName, jsonFile)
    }


    /**
     * success fires as soon as the call is accepted, not when the stream ends. On success the
     * stream callback stays registered, so packages keep arriving until another start call
     * replaces it.
     */
    fun startGetFileStream(
        albumName: String?, fileJson: String?,
        onFileStreamReceived: (
            totalFiles: Int, albumName: String?, fileIndex: Int, fileLength: Int,
            data: String?, packageLength: Int, packageType: Int,
        ) -> Unit,
        success: (() -> Unit)? = null,
        fail: ((error: Int, msg: String?) -> Unit)? = null,
    ): Int {
        L.i(TAG, "startGetFileStream: ")
        fileStreamCallback = GetFileStreamCallback(onFileStreamReceived)
        val ret = p2pFileTransfer.startGetFileStream(albumName, fileJson)
        L.i(TAG, "startGetFileStream: ret=$ret")
        when {
            ret < 0 -> {
                fileStreamCallback = null
                fail?.invoke(ret, "invoke fail")
            }

            else -> success?.invoke()
        }
        return ret
    }

    /**
     * Adds files to the download through the interface without touching downloadCallback, so
     * progress for them reaches whatever callbacks are already registered.
     */
    fun appendDownloadStream(albumName: String, fileJson: String): Int {
        return p2pFileTransfer.appendDownloadFile(albumName, fileJson)
    }

    /**
     * downloadCallback is cleared in three cases: a negative return here, cancelUpDownloadFile, or
     * an onFileFinished event with index -1.
     */
    fun startDownloadFiles(
        albumName: String?, folder: String?, fileJson: String?,
        onDownloadProgressUpdate: (progress: Float, filename: String) -> Unit,
        onDownloadTotalProgressUpdate: (progress: Float) -> Unit,
        singleFileSuccess: ((filename: String, index: Int) -> Unit)?,
        success: (() -> Unit)? = null,
        fail: ((error: Int, msg: String?) -> Unit)? = null,
    ) {
        L.i(TAG, "startDownloadFiles: ")
        downloadCallback = DownloadCallback(
            onDownloadProgressUpdate, onDownloadTotalProgressUpdate, singleFileSuccess
        )
        val ret = p2pFileTransfer.startDownloadFiles(albumName, folder, fileJson)
        L.i(TAG, "startDownloadFiles: ret=$ret")
        when {
            ret < 0 -> {
                downloadCallback = null
                fail?.invoke(ret, "invoke fail")
            }

            else -> success?.invoke()
        }
    }

    fun cancelUpDownloadFile(success: () -> Unit, fail: (error: Int, msg: String?) -> Unit) {
        // The callback is cleared before cancelling, so no further progress is delivered even when
        // the cancel call returns an error.
        downloadCallback = null
        val ret = p2pFileTransfer.cancelUpDownloadFile()
        L.i(TAG, "cancelUpDownloadFile: ret=$ret")
        if (ret >= 0) success.invoke()
        else fail.invoke(ret, "cancel download fail")
    }


    /**
     * Upload progress has no callback here. The listener forwards only KThingEvent_Download_Start
     * events, so upload progress is only logged.
     */
    fun startUploadFiles(
        albumName: String?, folder: String?, filename: String?, extra_data: String?
    ): Int {
        return p2pFileTransfer.startUploadFiles(albumName, folder, filename, extra_data)
    }

}
