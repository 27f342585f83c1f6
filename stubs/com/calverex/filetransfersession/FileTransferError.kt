// Stand-in for com.calverex.filetransfersession.FileTransferError, an enum of the cloud IoT SDK (not published): only the
// entries the project's files use, written from those uses; the codes are this stand-in's own.
package com.calverex.filetransfersession

enum class FileTransferError(val code: Int, val msg: String) {
    INCORRECT_PARAM(-1, "incorrect parameter"),
    P2P_CONNECTING(-2, "connecting"),
    P2P_CONNECT_NOT(-3, "not connected"),
    P2P_CONNECT_P2P_SERVICE_NULL(-4, "no P2P service"),
    P2P_DOWNLOAD_FAIL(-5, "download failed"),
    P2P_QUERYING_ALBUM(-6, "querying the album"),
    P2P_UPLOADING(-7, "uploading"),
    P2P_UPLOAD_FAIL(-8, "upload failed"),
}
