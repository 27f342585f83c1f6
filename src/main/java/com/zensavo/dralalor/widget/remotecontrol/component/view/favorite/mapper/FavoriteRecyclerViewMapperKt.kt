/*
 * Turns a favorite view configuration into adapter rows by copying each setting configuration's id
 * and title in order; an empty list gives no rows.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.mapper

import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.FavoriteRemoteView
import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.adapter.FavoriteRemoteAdapterData

internal fun FavoriteRemoteView.Configuration.toAdapterDataList(): List<FavoriteRemoteAdapterData> {
    return settingConfigurations.map { configuration ->
        FavoriteRemoteAdapterData(
            configuration.id,
            configuration.title
        )
    }
}
