package com.zensavo.dralalor.map.permanent.zone.zonetypeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentZoneTypeSelectionBinding
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesActivity
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionContract.ZoneTypeItem
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionContract.ZoneTypeSelectionEvent
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionContract.ZoneTypeSelectionState
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionContract.ZoneTypeSelectionUserIntent
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The zone types the robot offers on the current map, each with its illustration, title and
 * description; a tapped type opens its zones.
 */
internal class ZoneTypeSelectionFragment :
    AbsMviFragment<ZoneTypeSelectionUserIntent, ZoneTypeSelectionState, ZoneTypeSelectionEvent>() {

    private val viewModelLazy: Lazy<ZoneTypeSelectionViewModel> = viewModel()
    override val viewModel: ZoneTypeSelectionViewModel by viewModelLazy

    private var binding: FragmentZoneTypeSelectionBinding? = null
    private val adapter = ZoneTypeAdapter { viewModel.onUserIntent(ZoneTypeSelectionUserIntent.ZoneTypeClicked(it.zoneType)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZoneTypeSelectionFragment.adapter
        }
        val root = ConstraintLayout(context).apply { addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        return FragmentZoneTypeSelectionBinding(root, list).also { binding = it }.root
    }

    override fun render(state: ZoneTypeSelectionState) {
        activity?.title = state.currentMapName
        adapter.items = state.zoneTypeItems
    }

    override fun handleEvent(event: ZoneTypeSelectionEvent) {
        when (event) {
            is ZoneTypeSelectionEvent.GoToZoneVisualization -> context?.let { PermanentMapZonesActivity.start(it, event.zoneType) }
            ZoneTypeSelectionEvent.FinishActivity -> activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private class ZoneTypeAdapter(private val onClick: (ZoneTypeItem) -> Unit) : RecyclerView.Adapter<ZoneTypeAdapter.Holder>() {
        var items: List<ZoneTypeItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val illustration: ImageView = view.findViewById(R.id.iv_zone_type_illustration)
            val title: TextView = view.findViewById(R.id.tv_zone_type_title)
            val description: TextView = view.findViewById(R.id.tv_zone_type_description)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_zone_type, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.illustration.setImageResource(item.illustrationResId)
            holder.title.setText(item.titleResId)
            holder.description.setText(item.descriptionResId)
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }
}
