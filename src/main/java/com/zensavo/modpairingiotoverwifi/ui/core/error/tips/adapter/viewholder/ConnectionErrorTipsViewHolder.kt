/*
 * Holds the image and instruction text views of one connection error tip row, looked up by id
 * once, when the holder is created.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.aspitefal.R

internal class ConnectionErrorTipsViewHolder internal constructor(view: View) :
    RecyclerView.ViewHolder(view) {
    internal val instructionText =
        view.findViewById<AppCompatTextView>(R.id.instruction)
    internal val imageView = view.findViewById<AppCompatImageView>(R.id.image)
}
