package it.moondroid.coverflow.components.ui.containers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.LinearLayout

/**
 * Stand-in for the cover flow view of the moondroid coverflow library, which no registry serves
 * (the appliance selection's carousel lays its covers out in it). It shows the current cover
 * between its two neighbours, the current one scaled by [maxScaleFactor]; the covers loop round,
 * and a scroll moves by one cover in the scroll's direction. Only the members the carousel calls.
 */
class FeatureCoverFlow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnScrollPositionListener {
        fun onScrolledToPosition(position: Int)
        fun onScrolling()
    }

    var coverWidth: Int = 0
    var coverHeight: Int = 0
    var maxScaleFactor: Float = 1f

    /** The position of the cover in the middle. */
    var scrollPosition: Int = 0
        private set

    /** The cover in the middle, once the adapter has covers. */
    var currentCover: View? = null
        private set

    private var adapter: Adapter? = null
    private var scrollPositionListener: OnScrollPositionListener? = null
    private var itemClickListener: AdapterView.OnItemClickListener? = null

    private val count: Int
        get() = adapter?.count ?: 0

    val firstVisiblePosition: Int
        get() = loop(scrollPosition - 1)

    val lastVisiblePosition: Int
        get() = loop(scrollPosition + 1)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
        scrollPosition = 0
        showCovers()
        if (count > 0) scrollPositionListener?.onScrolledToPosition(scrollPosition)
    }

    fun setOnScrollPositionListener(listener: OnScrollPositionListener) {
        scrollPositionListener = listener
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        itemClickListener = listener
    }

    fun scrollToPosition(position: Int) {
        if (count == 0) return
        scrollPositionListener?.onScrolling()
        scrollPosition = loop(position)
        showCovers()
        scrollPositionListener?.onScrolledToPosition(scrollPosition)
    }

    override fun scrollBy(x: Int, y: Int) {
        if (x != 0) scrollToPosition(scrollPosition + Integer.signum(x))
    }

    private fun loop(position: Int): Int = if (count == 0) 0 else ((position % count) + count) % count

    private fun showCovers() {
        removeAllViews()
        currentCover = null
        val adapter = adapter ?: return
        if (count == 0) return
        listOf(scrollPosition - 1, scrollPosition, scrollPosition + 1).map { loop(it) }.distinct().forEach { position ->
            val cover = adapter.getView(position, null, this)
            val current = position == scrollPosition
            cover.scaleX = if (current) maxScaleFactor else 1f
            cover.scaleY = cover.scaleX
            cover.setOnClickListener { itemClickListener?.onItemClick(null, it, position, adapter.getItemId(position)) }
            addView(cover, LayoutParams(if (coverWidth > 0) coverWidth else LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            if (current) currentCover = cover
        }
    }
}
