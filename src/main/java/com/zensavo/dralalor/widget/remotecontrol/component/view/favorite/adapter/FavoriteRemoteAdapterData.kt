package com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.adapter

/**
 * One row of the remote's favorites list: the setting id the row sends back when picked, and the
 * favorite's name it shows.
 */
data class FavoriteRemoteAdapterData(
    val id: String,
    val title: String
)
