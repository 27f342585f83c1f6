/*
 * A collapsible single-choice list. The title text shows the current choice, and tapping the title
 * shows or hides the list below it. `configure` stores the full item list and the listener, sets
 * the title and fills the adapter with every item except the selected one. A row click goes from
 * the view holder through the adapter to `onSelectedItemChanged`. That method rebuilds the adapter
 * list without the new choice, updates the title, collapses the list and notifies the listener.
 * Until `configure` runs, `items` is empty and no listener is set.
 */
package com.zensavo.modscheduling.ui.configuration.core.view.choicelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.SimpleDividerItemDecoration
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.databinding.ViewChoiceListBinding
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.adapter.SchedulingChoiceListAdapter
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.model.SchedulingChoiceAdapterData

/**
 * Generic ChoiceList view.
 */
class SchedulingChoiceListView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0), AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<SchedulingChoiceAdapterData> {

    // Built with this view as its listener, so row clicks arrive at `onSelectedItemChanged`.
    private val adapter: SchedulingChoiceListAdapter = SchedulingChoiceListAdapter(this)
    val binding: ViewChoiceListBinding
    private var listener: SchedulingChoiceListItemSelectionListener? = null

    // Inflated without attaching and then added by hand, so the binding wraps this one child view.
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_choice_list, this, false)
        addView(view)
        binding = ViewChoiceListBinding.bind(view)

        binding.choiceRecyclerView.isNestedScrollingEnabled = false
        binding.choiceRecyclerView.setHasFixedSize(true)
        binding.choiceRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.choiceRecyclerView.addItemDecoration(SimpleDividerItemDecoration(context))

        binding.choiceRecyclerView.adapter = adapter

        // Only this toggle and a selection change the list's visibility; a selection always
        // collapses it.
        binding.titleTextView.setOnClickListener {
            if (binding.choiceRecyclerView.visibility == View.VISIBLE) {
                binding.choiceRecyclerView.visibility = View.GONE
            } else {
                binding.choiceRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    // The full list, including the current choice; the adapter gets a copy with that choice
    // removed.
    private var items: List<SchedulingChoiceAdapterData> = emptyList()

    // Rebuilt from the full `items` rather than the adapter list, so a previous choice comes back.
    // For example, with items [A, B, C], choosing B shows [A, C]; choosing A next shows [B, C].
    // `remove` drops the first equal element and does nothing if there is no match.
    override fun onSelectedItemChanged(selectedItem: SchedulingChoiceAdapterData) {
        val list = items.toMutableList()
        list.remove(selectedItem)
        adapter.items = list
        binding.titleTextView.text = selectedItem.name
        binding.choiceRecyclerView.visibility = View.GONE

        listener?.onItemSelected(selectedItem)
    }

    /**
     * Initializes ChoiceListView with a list of items and a preselected element.
     */
    fun configure(items: List<SchedulingChoiceAdapterData>, selectedValue: SchedulingChoiceAdapterData, listener: SchedulingChoiceListItemSelectionListener, defaultTitle: Int?) {
        this.listener = listener
        this.items = items
        val name = selectedValue.name
        // When the preset has no name and a default title resource is given, that title is shown
        // and the listener is not called. Otherwise the name is shown, even if null, and the
        // listener hears the preset at once.
        if (name == null && defaultTitle != null) {
            binding.titleTextView.text = context.getString(defaultTitle)
        } else {
            binding.titleTextView.text = name
            listener.onItemSelected(selectedValue)
        }

        // Filtered the same way as in `onSelectedItemChanged`, so the preset is not offered as a
        // row.
        val list = this.items.toMutableList()
        list.remove(selectedValue)
        adapter.items = list
    }

    /**
     * Interface to be notified of selection changes.
     */
    interface SchedulingChoiceListItemSelectionListener {

        fun onItemSelected(item: SchedulingChoiceAdapterData)
    }
}
