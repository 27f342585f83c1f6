package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view

import android.content.Context
import android.transition.Fade
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modapplianceselection.ui.databinding.ViewApplianceSelectionV3AccessibilityApplianceBinding
import com.zensavo.modapplianceselection.ui.databinding.ViewApplianceSelectionV3CarouselBinding
import com.zensavo.modapplianceselection.ui.extension.isTalkBackActivated
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.ApplianceSelectionV3AppliancePresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter.ApplianceSelectionV3ApplianceAdapter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter.model.ApplianceSelectionV3ApplianceAdapterData
import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow

/**
 * The appliance carousel: a cover flow, or with TalkBack on, a list of the appliances' names that a
 * screen reader walks through item by item (choosing one validates it).
 */
class ApplianceSelectionV3CarouselAccessibilityProofView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface NewItemSelectedListener {
        fun onNewItemSelectedListener(position: Int, item: ApplianceSelectionV3ApplianceAdapterData, isFromAccessibility: Boolean)
        fun onNewItemClickedListener(position: Int, firstVisiblePosition: Int, lastVisiblePosition: Int, itemsCount: Int)
    }

    /** What the screen hands on when the current appliance is validated. */
    data class TransitionData(
        val fragmentTransition: Any?,
        val applianceTransitionData: ApplianceSelectionV3AppliancePresenter.ApplianceTransitionData?
    )

    private val binding = ViewApplianceSelectionV3CarouselBinding.inflate(LayoutInflater.from(context), this, true)
    private var items: List<ApplianceSelectionV3ApplianceAdapterData> = emptyList()

    val coverHeight: Int
        get() = binding.vCarousel.coverHeight

    fun setCoverSize(coverWidth: Int, coverHeight: Int) {
        binding.vCarousel.coverWidth = coverWidth
        binding.vCarousel.coverHeight = coverHeight
        binding.vCarousel.maxScaleFactor = ApplianceSelectionV3CarouselConfigurationResources.maxScaleFactor
    }

    fun configure(items: List<ApplianceSelectionV3ApplianceAdapterData>, listener: NewItemSelectedListener) {
        this.items = items
        val carousel = binding.vCarousel
        if (context.isTalkBackActivated()) {
            carousel.visibility = View.GONE
            binding.rvAppliances.visibility = View.VISIBLE
            binding.rvAppliances.layoutManager = LinearLayoutManager(context)
            binding.rvAppliances.adapter = AccessibleNamesAdapter(items) { position ->
                listener.onNewItemSelectedListener(position, items[position], true)
            }
        } else {
            binding.rvAppliances.visibility = View.GONE
            carousel.visibility = View.VISIBLE
            carousel.setOnScrollPositionListener(object : FeatureCoverFlow.OnScrollPositionListener {
                override fun onScrolledToPosition(position: Int) {
                    listener.onNewItemSelectedListener(position, items[position], false)
                }

                override fun onScrolling() = Unit
            })
            carousel.setOnItemClickListener { _, _, position, _ ->
                listener.onNewItemClickedListener(position, carousel.firstVisiblePosition, carousel.lastVisiblePosition, items.size)
            }
            carousel.setAdapter(ApplianceSelectionV3ApplianceAdapter().apply { setData(items) })
        }
    }

    override fun scrollBy(x: Int, y: Int) {
        binding.vCarousel.scrollBy(x, y)
    }

    /**
     * The current appliance's id with its cover (first null when the carousel has none).
     */
    fun getTransitionData(): Pair<String?, TransitionData?> {
        val item = items.getOrNull(binding.vCarousel.scrollPosition) ?: return Pair(null, null)
        val cover = binding.vCarousel.currentCover
        return Pair(item.id, TransitionData(Fade(), cover?.let {
            ApplianceSelectionV3AppliancePresenter.ApplianceTransitionData(it, item.imageUrl.orEmpty(), item.imageHeight)
        }))
    }

    private class AccessibleNamesAdapter(
        private val items: List<ApplianceSelectionV3ApplianceAdapterData>,
        private val onChosen: (Int) -> Unit
    ) : RecyclerView.Adapter<AccessibleNamesAdapter.Holder>() {

        class Holder(val binding: ViewApplianceSelectionV3AccessibilityApplianceBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewApplianceSelectionV3AccessibilityApplianceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvAppliance.text = items[position].name
            holder.binding.root.setOnClickListener { onChosen(holder.bindingAdapterPosition) }
        }
    }
}
