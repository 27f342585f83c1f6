/*
 * Shows a list of voice-order strings in a RecyclerView. Each view holder inflates the item
 * binding once, and binding sets its text view from the item at that position. Submitted lists are
 * diffed with whichever item callback is passed to the constructor.
 */
package com.zensavo.dralalor.voiceassistant.alexa.voiceorder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.zensavo.dralalor.databinding.ItemVoiceAssistantOrdersListBinding

class VoiceAssistantOrdersListAdapter(callback: DiffUtil.ItemCallback<VoiceAssistantOrderAdapterItem>) :
    ListAdapter<VoiceAssistantOrderAdapterItem, VoiceAssistantOrdersListViewHolder>(callback) {

    companion object {
        /**
         * Both checks compare only the voiceOrder string, since the item has no other field. A row
         * whose text changes is therefore treated as one item removed and another inserted, never
         * as an updated row.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VoiceAssistantOrderAdapterItem>() {
            override fun areItemsTheSame(
                oldItem: VoiceAssistantOrderAdapterItem,
                newItem: VoiceAssistantOrderAdapterItem
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: VoiceAssistantOrderAdapterItem,
                newItem: VoiceAssistantOrderAdapterItem
            ): Boolean = oldItem.voiceOrder == newItem.voiceOrder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceAssistantOrdersListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params are resolved.
        val binding = ItemVoiceAssistantOrdersListBinding.inflate(inflater, parent, false)
        return VoiceAssistantOrdersListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoiceAssistantOrdersListViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            tvVoiceOrder.text = item.voiceOrder
        }
    }

}
