/*
 * Row holder that keeps the inflated item binding so the adapter can set its text.
 */
package com.zensavo.dralalor.voiceassistant.alexa.voiceorder.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.databinding.ItemVoiceAssistantOrdersListBinding

class VoiceAssistantOrdersListViewHolder(val binding: ItemVoiceAssistantOrdersListBinding) :
    RecyclerView.ViewHolder(binding.root)
