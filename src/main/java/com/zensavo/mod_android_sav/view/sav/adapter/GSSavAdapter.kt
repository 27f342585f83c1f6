/*
 * Shows SavItem entries as cards in a RecyclerView: each row inflates item_sav into a
 * GSSavViewHolder, and binding fills its two text views from the item at that position and sends
 * card taps to the fragment given as the click listener.
 */
package com.zensavo.mod_android_sav.view.sav.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.aspitefal.R
import com.zensavo.mod_android_sav.view.sav.GSSavFragment
import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem
import com.zensavo.mod_android_sav.view.sav.adapter.viewholder.GSSavViewHolder

class GSSavAdapter(val clickListener: GSSavFragment) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Backing list read by binding and the item count; callers fill it directly.
   */
  val items: ArrayList<SavItem> = ArrayList<SavItem>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val v = LayoutInflater.from(parent.context).inflate(R.layout.item_sav, parent, false)
    return GSSavViewHolder(v)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // A position past the end of the list returns without binding.
    val item = items.getOrNull(position) ?: return
    val vh = holder as GSSavViewHolder

    vh.cardView.setOnClickListener { clickListener.onItemClicked(item) }
    val resources = vh.itemView.resources

    vh.titleView.text = item.domainName.resolve(resources)
    vh.sectionView.text = item.title
  }

  override fun getItemCount(): Int = items.size

  interface OnClickListener {
    fun onItemClicked(item: SavItem)
  }
}
