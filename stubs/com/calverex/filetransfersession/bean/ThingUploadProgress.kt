// Stand-in for com.calverex.filetransfersession.bean.ThingUploadProgress, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.filetransfersession.bean

class ThingUploadProgress {
    var deviceId: String? = null
    var progress: Float = 0f
    var filePath: String? = null
}
