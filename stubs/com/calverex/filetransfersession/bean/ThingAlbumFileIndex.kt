// Stand-in for com.calverex.filetransfersession.bean.ThingAlbumFileIndex, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.filetransfersession.bean

class ThingAlbumFileIndex
