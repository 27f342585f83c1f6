/*
 * Looks up the title, section and card views of an inflated row once, at construction, so binding
 * can reuse them; construction throws if the row lacks those ids.
 */
package com.zensavo.mod_android_sav.view.sav.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.aspitefal.R

class GSSavViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  companion object {
    val UNSET_VALUE = 0
  }

  val titleView: TextView = itemView.findViewById(R.id.tvTitle) as TextView
  val sectionView: TextView = itemView.findViewById(R.id.tvSection) as TextView
  val cardView: CardView = itemView.findViewById(R.id.cvSection) as CardView
}
