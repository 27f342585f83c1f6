/*
 * Shows a list of kitchenware cards mixed with section headers in a RecyclerView. Each entry in
 * items becomes either a header or a content row, chosen by whether it carries a title resource.
 * onCreateViewHolder inflates the matching binding and onBindViewHolder fills it from the entry.
 * Tapping a selectable card flips isSelected on the entry and rebinds that row, while the info
 * button hands the row to the fragment's onKitchenwareSelected. getSelectedItems reads the choices
 * back, and onViewRecycled cancels pending image work on content rows.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.ui.databinding.ViewholderKitchenwareBinding
import com.zensavo.modapplianceselection.ui.databinding.ViewholderKitchenwareHeaderBinding
import com.zensavo.modapplianceselection.ui.extension.isRtl
import com.zensavo.modapplianceselection.ui.extension.setActionClickAccessibilityDescription
import com.zensavo.modapplianceselection.ui.extension.setOnClickListenerWithThrottle
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.KitchenwareCatalogueFragment
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.viewholder.KitchenwareCatalogueHeaderViewHolder
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.viewholder.KitchenwareCatalogueViewHolder
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.nostra13.universalimageloader.core.ImageLoader
import java.util.Locale

internal class KitchenwareCatalogueAdapter(
    private val fragment: KitchenwareCatalogueFragment,
    private val hostFragment: KitchenwareCatalogueFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both header and content entries in display order; each override indexes it by adapter
     * position, so whoever changes it must also notify the adapter.
     */
    val items: ArrayList<KitchenwareCatalogueAdapterData> = arrayListOf()
    var listMode: KitchenwareCatalogueListMode = KitchenwareCatalogueListMode.SHOW

    fun getSelectedItems(): ArrayList<KitchenwareCatalogueAdapterData> {
        // Headers are dropped first and then unselected rows, so for [header, A selected, B] the
        // result is [A].
        return items.filterNot { it.hasTitle }.filter { it.isSelected } as ArrayList<KitchenwareCatalogueAdapterData>
    }

    /**
     * The bind step implements this by calling notifyItemChanged, which rebinds the row so its
     * overlay and label match the toggled flag.
     */
    interface OnSelectionListener {
        fun onSelection(holder: RecyclerView.ViewHolder, position: Int)
    }

    interface OnFinishButtonStateChangeListener

    /**
     * The bind step implements this by forwarding the row and its position to the fragment.
     */
    interface OnKitchenwareListener {
        fun onKitchenwareSelected(holder: RecyclerView.ViewHolder, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // hasTitle is fixed when the entry is built, from whether titleResourceId was given.
        return if (items[position].hasTitle) {
            ViewType.HEADER_VIEW.id
        } else {
            ViewType.CONTENT_VIEW.id
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        if (holder is KitchenwareCatalogueHeaderViewHolder) {
            // A header entry with no title resource leaves the text view unchanged.
            item.titleResourceId?.let {
                val binding = holder.viewBinding

                binding.textView.text =
                    context.getString(it).let { text ->
                        if (text.isNotEmpty()) {
                            // Only a lowercase first character is title-cased with the default
                            // locale, so "pots" becomes "Pots" and the rest of the string is kept
                            // as is.
                            text[0].let { char ->
                                (if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()) + text.substring(
                                    1
                                )
                            }
                        } else {
                            // An empty string is returned unchanged, because text[0] would throw
                            // on it.
                            text
                        }
                    }
            }
        } else if (holder is KitchenwareCatalogueViewHolder) {
            // Created on each bind; it calls back into this adapter, so a tap rebinds only the
            // tapped row.
            val onSelectionListener = object : OnSelectionListener {
                override fun onSelection(holder: RecyclerView.ViewHolder, position: Int) {
                    notifyItemChanged(position)
                }
            }
            val onKitchenwareListener = object : OnKitchenwareListener {
                override fun onKitchenwareSelected(holder: RecyclerView.ViewHolder, position: Int) {
                    fragment.onKitchenwareSelected(holder, position)
                }
            }

            val kitchenware = item.kitchenware

            val binding = holder.viewBinding
            // Name
            binding.tvKitchenwareCatalogueKitchenwareName.text = kitchenware?.translatedName

            // Foreground
            val vForeground = binding.vKitchenwareCatalogueCardviewForeground

            // A row that cannot be selected always gets a transparent overlay.
            val isSelectable = item.isSelectable
            if (!isSelectable) {
                vForeground.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            } else {
                // Both states set the overlay explicitly, because a recycled holder may still show
                // the selected drawable from an earlier row.
                if (item.isSelected) {
                    vForeground.setBackgroundResource(R.drawable.shape_foreground_kitchenware_selection_selected)
                } else {
                    vForeground.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                }
            }

            // Image
            var imageUrl = kitchenware?.medias?.firstOrNull()
                ?.media
                ?.original
                ?.replace("/original/", "/{size}/")


            // The image is loaded only when the first media has both height and width; without
            // them no load is requested and the view stays empty.
            binding.ivKitchenwareCatalogueKitchenwareImage.setImageDrawable(null)
            kitchenware?.medias?.firstOrNull()?.media?.metadata?.let { metadata ->
                val height = metadata.height
                val width = metadata.width

                if (height != null && width != null) {
                    // Height over width, so a 600 by 400 image gives 1.5.
                    val aspectRatio: Float = (height.toFloat() / width)

                    val imageViewSize =
                        binding.ivKitchenwareCatalogueKitchenwareImage.resources.getDimension(R.dimen.kitchenware_imageview_size)

                    // Width is the image view dimension in pixels, and height is that dimension
                    // times the ratio, so the requested box keeps the media's proportions.
                    GSImageLoaderManager.getInstance().loadImageWithSize(
                        binding.ivKitchenwareCatalogueKitchenwareImage,
                        imageUrl,
                        ImageLoaderUtils.toPixels(imageViewSize),
                        ImageLoaderUtils.toPixels(imageViewSize * aspectRatio)
                    )
                }
            }


            // CardView
            val name = kitchenware?.translatedName ?: ""
            val cardView = binding.cvKitchenwareCatalogue

            // The spoken click label follows the row state: the selected text, the unselected
            // text, or the link text when the row cannot be selected.
            if (isSelectable) {
                if (item.isSelected) {
                    cardView.setActionClickAccessibilityDescription(
                        context.getString(
                            R.string.applianceselection_selected_state_accessibility_accessory_click_label,
                            name
                        )
                    )
                } else {
                    cardView.setActionClickAccessibilityDescription(
                        context.getString(
                            R.string.applianceselection_unselected_state_accessibility_accessory_click_label,
                            name
                        )
                    )
                }
            } else {
                cardView.setActionClickAccessibilityDescription(
                    context.getString(
                        R.string.applianceselection_accessibility_accessory_link_click_label,
                        name
                    )
                )
            }
            cardView.setOnClickListenerWithThrottle {
                // Taps on rows that cannot be selected do nothing, though the listener stays
                // attached.
                if (!isSelectable) return@setOnClickListenerWithThrottle
                // The flag lives on the data entry, so it survives scrolling and is what
                // getSelectedItems later reads.
                item.isSelected = !item.isSelected
                // bindingAdapterPosition is read at tap time rather than using the bound position,
                // which may have shifted since the bind.
                onSelectionListener.onSelection(holder, holder.bindingAdapterPosition)
            }
            (cardView.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                // End margin depends on whether the link button is shown
                if (item.isButtonInfoShown) {
                    // With the info button shown the card gets no end margin; without it the end
                    // margin is 16 converted by toPixels.
                    layoutParams.marginEnd =
                        ImageLoaderUtils.toPixels(0f)
                } else {
                    layoutParams.marginEnd =
                        ImageLoaderUtils.toPixels(16f)
                }
                // Assigning the params back is what applies the changed margin to the view.
                cardView.layoutParams = layoutParams
            }

            val ibLink = binding.ibKitchenwareCatalogueLink
            ibLink.visibility =
                if (item.isButtonInfoShown) View.VISIBLE else View.GONE
            if (isSelectable) {
                ibLink.setImageDrawable(
                    CharteUtils.getTintedDrawable(
                        ibLink.context,
                        R.drawable.ic_infos_input,
                        R.attr.gs_accent_color_main
                    )
                )
                // Rotation is reset because a recycled holder may still carry the mirrored
                // rotation from a row that could not be selected.
                ibLink.rotation = 0f
            } else {
                ibLink.setImageDrawable(
                    CharteUtils.getTintedDrawable(
                        ibLink.context,
                        R.drawable.ic_indicator,
                        R.attr.gs_content_color_main
                    )
                )

                // The indicator arrow is turned 180 degrees in right-to-left layouts so it points
                // the other way.
                ibLink.rotation = if (ibLink.context.isRtl()) 180f else 0f
            }
            ibLink.setOnClickListenerWithThrottle {
                // Sends the position current at tap time to the fragment.
                onKitchenwareListener.onKitchenwareSelected(holder, holder.bindingAdapterPosition)
            }
            // This description uses the link text whether or not the row can be selected.
            ibLink.contentDescription = ibLink.context.getString(
                R.string.applianceselection_accessibility_accessory_link_click_label,
                kitchenware?.translatedName ?: ""
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An id that matches no ViewType falls back to a content row.
        val itemViewType = ViewType.values().firstOrNull { it.id == viewType } ?: ViewType.CONTENT_VIEW
        return when (itemViewType) {
            ViewType.HEADER_VIEW -> {
                val binding = ViewholderKitchenwareHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return KitchenwareCatalogueHeaderViewHolder(binding)
            }
            ViewType.CONTENT_VIEW -> {
                val binding = ViewholderKitchenwareBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return KitchenwareCatalogueViewHolder(binding)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is KitchenwareCatalogueViewHolder) {
            // Cancels any Universal Image Loader display task still pending for this image view,
            // so an image that arrives late does not land on the row's next binding.
            ImageLoader.getInstance().cancelDisplayTask(holder.viewBinding.ivKitchenwareCatalogueKitchenwareImage)
        }
    }

    /**
     * One list entry: a header when titleResourceId is set, otherwise a kitchenware row whose
     * selection state is changed in place.
     */
    data class KitchenwareCatalogueAdapterData(
        val kitchenware: Kitchenware? = null,
        val titleResourceId: Int? = null,
        var isSelected: Boolean = false,
        val isSelectable: Boolean = false,
        val isButtonInfoShown: Boolean
    ) {
        /**
         * Declared in the body, so equals and copy ignore it; it records the isSelected passed in
         * at construction and does not follow later toggles.
         */
        val wasSelectedInitially: Boolean = isSelected
        /**
         * A non-null resource id, including zero, marks the entry as a header.
         */
        val hasTitle: Boolean = titleResourceId != null
    }

    enum class KitchenwareCatalogueListMode {
        SHOW, MULTIPLE_CHOICE
    }

    /**
     * The ids are what getItemViewType returns and what onCreateViewHolder maps back to a layout.
     */
    enum class ViewType(val id: Int) {
        HEADER_VIEW(0),
        CONTENT_VIEW(1)
    }
}
