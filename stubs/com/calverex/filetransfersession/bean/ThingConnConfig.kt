// Stand-in for com.calverex.filetransfersession.bean.ThingConnConfig, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.filetransfersession.bean

class ThingConnConfig {
    var mode: Int = 0
    var timeout: Int = 0
}
