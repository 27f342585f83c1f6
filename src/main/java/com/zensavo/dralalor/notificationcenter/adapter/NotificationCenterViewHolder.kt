/*
 * Keeps the notification item binding so the adapter can reach every child view when binding a
 * row.
 */
package com.zensavo.dralalor.notificationcenter.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.databinding.ItemNotificationCenterBinding

internal class NotificationCenterViewHolder(viewBinding: ItemNotificationCenterBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: ItemNotificationCenterBinding = viewBinding
}
