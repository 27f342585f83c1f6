// Stand-in for com.calverex.smart.sweepe.p2p.bean.LocalAlbumData, a bean of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.smart.sweepe.p2p.bean

class LocalAlbumData {
    var count: Int = 0
    var items: List<Item>? = null

    class Item {
        var filename: String? = null
    }
}
