// Stand-in for com.calverex.smart.sweepe.p2p.bean.DownloadAlbumFiledBean2, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.smart.sweepe.p2p.bean

class DownloadAlbumFiledBean2(var files: List<String>)
