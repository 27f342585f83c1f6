/*
 * Declares the callback-based contract for one peer-to-peer session with a single device. A
 * session can connect, check whether the link is live, upload and download files, receive streamed
 * data, query album file indexes and disconnect. Apart from isP2PActiveSync, which returns a
 * Boolean directly, each operation returns nothing and reports its outcome through callbacks. Each
 * failure callback receives an integer error code and a nullable message. File downloads report
 * through several callbacks (per-file progress, total progress and completion), while stream
 * downloads report each received packet.
 */
package com.calverex.filetransfersession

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

/**
 * ThingP2pSessionManager.createP2PSession builds ThingP2PSessionImpl instances of this interface
 * and caches one per device id, so callers normally obtain sessions there rather than constructing
 * them. The status callback passed to connect can report status changes separately from its
 * one-time success or fail outcome. cancelUpDownloadFile takes nothing but its callbacks, so its
 * signature cannot name a single transfer.
 */
interface IThingP2PSession {

    /**
     * 建立P2P连接
     *
     * @param config 建立P2P连接参数
     * @param sessionStatus 会话状态变化回调
     * @param success 建立成功回调
     * @param fail 建立失败回调
     */
    fun connect(
        config: ThingConnConfig,
        sessionStatus: ((ThingSessionStatus) -> Unit),
        success: (() -> Unit),
        fail: ((Int, String?) -> Unit)
    )

    /**
     * 判断P2P连接是否有效
     */
    fun isP2PActive(
        success: ((Boolean) -> Unit),
        fail: ((Int, String?) -> Unit)
    )

    /**
     * 同步判断P2P连接是否有效
     *
     */
    fun isP2PActiveSync(): Boolean

    /**
     * 上传文件
     */
    fun uploadFile(
        uploadFile: ThingUploadFile,
        success: (() -> Unit),
        fail: ((Int, String?) -> Unit),
        uploadProgress: ((ThingUploadProgress) -> Unit)
    )

    /**
     * 下载文件
     *
     * @param progress 单个下载文件的进度
     * @param totalProgress 所有下载文件的总进度
     * @param complete 下载文件完成回调
     */
    fun downloadFile(
        downloadFile: ThingDownloadFile,
        success: (() -> Unit),
        fail: ((Int, String?) -> Unit),
        progress: ((ThingDownloadProgress) -> Unit),
        totalProgress: ((ThingDownloadTotalProgress) -> Unit),
        complete: ((ThingDownloadComplete) -> Unit)
    )

    /**
     * 下载流数据
     */
    fun downloadStream(
        downloadStream: ThingDownload,
        success: (() -> Unit),
        fail: ((Int, String?) -> Unit),
        packetReceived: ((ThingDownloadStreamReceived) -> Unit)
    )

    /**
     * 取消上传下载
     */
    fun cancelUpDownloadFile(
        success: (() -> Unit),
        fail: ((Int, String?) -> Unit)
    )

    /**
     * 追加下载项
     */
    fun appendDownload(
        download: ThingDownload,
        success: (() -> Unit),
        fail: ((Int, String?) -> Unit)
    )

    /**
     * 获取相册文件索引
     *
     * @param albumName 相册名称
     */
    fun queryAlbumFileIndexes(
        albumName: String,
        success: ((List<ThingAlbumFileIndex>?) -> Unit),
        fail: ((Int, String?) -> Unit)
    )

    /**
     * 断开P2P连接
     */
    fun disconnect(
        success: (() -> Unit),
        fail: ((Int, String?) -> Unit)
    )

}
