/*
 * Lists drawable resource ids, and each one is set directly as the image of an inflated item whose
 * root is an image view. The diff callback is passed in by the caller; the one shared here
 * compares ids only by value.
 */
package com.zensavo.dralalor.notificationcenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zensavo.dralalor.databinding.ItemNotificationImageBinding

internal class NotificationCenterImageAdapter(callback: DiffUtil.ItemCallback<Int>) :
  ListAdapter<Int, NotificationCenterImageViewHolder>(callback) {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): NotificationCenterImageViewHolder {
    return ItemNotificationImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        .let { NotificationCenterImageViewHolder(it) }
  }

  override fun onBindViewHolder(holder: NotificationCenterImageViewHolder, position: Int) = holder.binding.root.setImageResource(getItem(position))

  internal companion object {
    // Because items are plain ids, two equal ids in one list count as the same item when diffing.
    val DIFF_CALLBACK: DiffUtil.ItemCallback<Int> =
      object : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
      }
  }
}
