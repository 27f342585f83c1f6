/*
 * Shows a list of tag strings in a RecyclerView, with one inflated item binding per row. Tapping a
 * row passes its tag to the click callback given to the constructor, and ListAdapter diffs each
 * submitted list with DIFF_CALLBACK.
 */
package com.zensavo.dralalor.widget.tagcloud

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter


import com.zensavo.dralalor.databinding.ItemTagCloudBinding

class TagCloudAdapter(private val clickListener: (Any?) -> Any?) :
    ListAdapter<String, TagCloudViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                // Compares by reference, so an equal string held in a different instance counts as
                // changed and its row is rebound.
                return oldItem === newItem
            }
        }
    }

    override fun onBindViewHolder(holder: TagCloudViewHolder, position: Int) {
        val tag: String = getItem(position)
        holder.viewBinding.apply {
            // The listener is set again on every bind, so a recycled row reports its current tag.
            root.setOnClickListener { clickListener.invoke(tag) }
            tvItemTagCloudValue.text = tag
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagCloudViewHolder {
        return TagCloudViewHolder(
            ItemTagCloudBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
