/*
 * Keeps the image item binding so the adapter can set the drawable on its root view.
 */
package com.zensavo.dralalor.notificationcenter.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.databinding.ItemNotificationImageBinding

internal class NotificationCenterImageViewHolder(viewBinding: ItemNotificationImageBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: ItemNotificationImageBinding = viewBinding
}
