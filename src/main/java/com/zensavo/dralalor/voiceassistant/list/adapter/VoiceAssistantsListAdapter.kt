/*
 * Shows VoiceAssistantAdapterItem rows in a RecyclerView and passes row clicks to the callback it
 * is given. ListAdapter diffs each submitted list with DIFF_CALLBACK. Every bound row gets the
 * same drawable plus the item's title and subtitle.
 */
package com.zensavo.dralalor.voiceassistant.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.zensavo.dralalor.databinding.ItemVoiceAssistantsListBinding
import com.zensavo.aspitefal.R

internal class VoiceAssistantsListAdapter(private val itemClickListener: (VoiceAssistantAdapterItem) -> Unit) :
	ListAdapter<VoiceAssistantAdapterItem, VoiceAssistantsListViewHolder>(DIFF_CALLBACK) {
	companion object {
		/**
		 * Identity is whole-item equality of the data class, while content sameness compares id
		 * only.
		 */
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VoiceAssistantAdapterItem>() {
			override fun areItemsTheSame(
				oldItem: VoiceAssistantAdapterItem,
				newItem: VoiceAssistantAdapterItem
			) =
				oldItem == newItem

			override fun areContentsTheSame(
				oldItem: VoiceAssistantAdapterItem,
				newItem: VoiceAssistantAdapterItem
			) =
				oldItem.id == newItem.id
		}
	}

	override fun onBindViewHolder(holder: VoiceAssistantsListViewHolder, position: Int) {
		val item = getItem(position)

		with(holder.viewBinding) {
			// The item's iconResId is not read here.
			ivVoiceAssistant.setImageResource(R.drawable.ic_alexa)
			tvVoiceAssistantTitle.setText(item.titleText)
			tvVoiceAssistantSubtitle.setText(item.subTitleText)
			// The lambda captures the item bound at this moment, so a recycled holder reports its
			// latest item.
			root.setOnClickListener {
				itemClickListener(item)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		VoiceAssistantsListViewHolder(
			ItemVoiceAssistantsListBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		)
}
