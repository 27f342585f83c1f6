// Stand-in for com.calverex.filetransfersession.bean.ThingUploadFile, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.filetransfersession.bean

class ThingUploadFile {
    var albumName: String? = null
    var filePath: String? = null
    var extData: String? = null
}
