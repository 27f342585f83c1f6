// Stand-in for com.calverex.filetransfersession.bean.ThingDownloadComplete, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.filetransfersession.bean

class ThingDownloadComplete {
    var deviceId: String? = null
    var fileName: String? = null
    var index: Int = 0
}
