/*
 * Shows each prerequisite line as one row. ListAdapter diffs each submitted list against the last
 * with DIFF_CALLBACK and updates only the rows that changed.
 */
package com.zensavo.modpairingiotoverwifi.ui.prerequisite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zensavo.modpairingiotoverwifi.databinding.ItemPrerequisiteBinding

/**
 * Adapter displaying the list of pairing prerequisites.
 */
class PrerequisiteAdapter(callback: DiffUtil.ItemCallback<CharSequence>) :
    ListAdapter<CharSequence, PrerequisiteViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrerequisiteViewHolder {
        // Not attached to the parent here, since RecyclerView adds the row view itself.
        val binding = ItemPrerequisiteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PrerequisiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrerequisiteViewHolder, position: Int) {
        getItem(position).also {
            holder.viewBinding.prerequisiteTextView.text = it
        }
    }

    companion object {
        /**
         * Rows match only by identity, so a new instance with equal text is removed and reinserted
         * rather than kept. contentEquals compares characters only, so two texts that differ only
         * in spans count as the same content.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CharSequence>() {

            override fun areContentsTheSame(oldItem: CharSequence, newItem: CharSequence): Boolean {
                return oldItem.contentEquals(newItem)
            }

            override fun areItemsTheSame(oldItem: CharSequence, newItem: CharSequence): Boolean {
                return oldItem === newItem
            }
        }
    }
}
