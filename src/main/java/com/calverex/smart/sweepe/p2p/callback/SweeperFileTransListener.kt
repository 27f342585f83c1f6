/*
 * Callback contract for file transfer events: one file finishing, progress of a single file, total
 * progress across several files, and changes in session status. Implementations are registered and
 * removed through the kit's addFileTransListener and removeFileTransListener methods.
 */
package com.calverex.smart.sweepe.p2p.callback

import com.calverex.filetransfersession.bean.ThingDownloadComplete
import com.calverex.filetransfersession.bean.ThingDownloadProgress
import com.calverex.filetransfersession.bean.ThingDownloadTotalProgress
import com.calverex.filetransfersession.bean.ThingSessionStatus

interface SweeperFileTransListener {
    /**
     * 文件传输完成主动传回完成信息
     */
    fun onFileFinished(complete: ThingDownloadComplete)

    /**
     * 文件传输进度回调
     */
    fun onFileProgress(progress: ThingDownloadProgress)

    /**
     * 多文件完成进度回调
     */
    fun onFileTotalProgress(totalProgress: ThingDownloadTotalProgress)

    /**
     * 会话状态
     */
    fun onSessionStatusChanged(status: ThingSessionStatus)
}
