/*
 * Holds a tag cloud item binding so the adapter can reach that row's views when binding.
 */
package com.zensavo.dralalor.widget.tagcloud

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.databinding.ItemTagCloudBinding

class TagCloudViewHolder(val viewBinding: ItemTagCloudBinding) : RecyclerView.ViewHolder(viewBinding.root)
