// Stand-in for com.calverex.filetransfersession.bean.ThingDownloadProgress, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.filetransfersession.bean

class ThingDownloadProgress {
    var deviceId: String? = null
    var fileName: String? = null
    var progress: Float = 0f
}
