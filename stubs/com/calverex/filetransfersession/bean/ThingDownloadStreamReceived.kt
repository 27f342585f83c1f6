// Stand-in for com.calverex.filetransfersession.bean.ThingDownloadStreamReceived, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.filetransfersession.bean

class ThingDownloadStreamReceived {
    var deviceId: String? = null
    var fileName: String? = null
    var totalFiles: Int = 0
    var fileIndex: Int = 0
    var fileLength: Int = 0
    var packetLength: Int = 0
    var packetType: Int = 0
    var packetData: String? = null
    var fileSerialNumber: Int = 0
    var packetIndex: Int = 0
}
