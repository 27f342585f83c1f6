/*
 * Keeps the inflated row binding so the adapter can reach each row's views.
 */
package com.zensavo.dralalor.voiceassistant.list.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.databinding.ItemVoiceAssistantsListBinding

internal class VoiceAssistantsListViewHolder(val viewBinding: ItemVoiceAssistantsListBinding) :
	RecyclerView.ViewHolder(viewBinding.root)
