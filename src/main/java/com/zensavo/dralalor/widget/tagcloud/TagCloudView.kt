package com.zensavo.dralalor.widget.tagcloud

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of tags (the name suggestions of a zone); a tapped tag goes to [onItemClickListener].
 */
class TagCloudView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    var onItemClickListener: ((String) -> Unit)? = null
    private val tagAdapter = TagCloudAdapter { onItemClickListener?.invoke(it as String) }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = tagAdapter
    }

    fun setItems(items: List<String>) = tagAdapter.submitList(items)
}
