/*
 * Shows a cleaning history screen: the fragment renders statistics text and a sectioned history
 * list from each MVI state, and forwards item clicks and the retry button to the injected view
 * model as user intents. The view model answers with GoToDetail events, which open the detail
 * activity. The binding is created in onCreateView and cleared together with the adapter in
 * onDestroyView. Render builds the adapter lazily from the current state's displayMap once a
 * binding exists, so a fresh adapter is made after each view recreation.
 */
package com.zensavo.dralalor.cleaninghistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.architecture.mvi.viewmodel.MviViewModel
import com.zensavo.dralalor.adapter.list.settings.SectionedListDividerItemDecoration
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract.CleaningHistoryState
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract.CleaningHistoryState.StatisticsState
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailActivity
import com.zensavo.dralalor.cleaninghistory.list.HistoryListAdapter
import com.zensavo.dralalor.databinding.FragmentCleaningHistoryBinding
import com.zensavo.aspitefal.R
import org.koin.android.ext.android.inject

internal class CleaningHistoryFragment : AbsMviFragment<
                                        CleaningHistoryContract.CleaningHistoryUserIntent,
                                        CleaningHistoryContract.CleaningHistoryState,
                                        CleaningHistoryContract.CleaningHistoryEvent
                                    > () {

    // Non-null only between onCreateView and onDestroyView; while it is null, render touches no
    // views.
    private var binding: FragmentCleaningHistoryBinding? = null

    // Created on the first render that finds a binding; later renders only replace its items, so
    // displayMap is read once per view lifetime.
    private var historyAdapter: HistoryListAdapter? = null

    override val viewModel: CleaningHistoryViewModel by inject()


    override fun handleEvent(event: CleaningHistoryContract.CleaningHistoryEvent) {
        when (event) {
            is CleaningHistoryContract.CleaningHistoryEvent.GoToDetail -> {
                val id = event.cleaningHistoryDetailId
                // When the fragment is detached, activity is null and the event is dropped without
                // navigating.
                activity?.let {
                    val argument = CleaningHistoryDetailActivity.buildArguments(
                        context = it,
                        cleaningHistoryDetailId = id,
                        screenTitle = event.screenTitle
                    )
                    it.startActivity(argument)
                }
                return
            }
        }
    }

    override fun render(state: CleaningHistoryContract.CleaningHistoryState) {
        if (historyAdapter == null) {
            binding?.let {
                // The clicked item is cast to LocalCleaningHistoryDetail before being sent as
                // OnClickHistoryItem, so clickable rows must carry that type.
                historyAdapter = HistoryListAdapter(state.displayMap) {
                    viewModel.onUserIntent(CleaningHistoryContract.CleaningHistoryUserIntent.OnClickHistoryItem(it as LocalCleaningHistoryDetail))
                }
                it.rvHistory?.adapter = historyAdapter
            }
        }

        binding?.let {
            when (val statistics = state.statisticsState) {
                is StatisticsState.Valid -> {
                    it.tvHistoryDistance?.text = statistics.distance
                    it.tvHistoryUsetime?.text = statistics.useTime
                    it.tvHistoryNbCleans?.text = statistics.cleanCount
                    // cleanCount is text; a non-numeric value falls back to 0 when choosing the
                    // plural form, while "3" picks the form for three cleans.
                    it.tvHistoryNbCleansSubtitle?.text = resources.getQuantityString(
                                                                R.plurals.board_clean_number_label_subtitle,
                                                                statistics.cleanCount.toIntOrNull() ?: 0
                                                            )
                }
                // Loading and Error leave the statistics views showing whatever text they last
                // had.
                StatisticsState.Loading -> {

                }
                StatisticsState.Error -> {

                }
            }

            // The Loading and Valid branches hide the retry button that an Error shows.
            // Loading does not hide the list either.
            when (val historyState = state.historyState) {
                is CleaningHistoryState.HistoryState.Valid -> {
                    it.pbHistory.visibility = View.GONE
                    it.btnHistoryRetryLoading.visibility = View.GONE
                    it.rvHistory.visibility = View.VISIBLE
                    // The whole item list is replaced, so the full data set is redrawn rather than
                    // individual rows.
                    historyAdapter?.let { adapter ->
                        adapter.items = historyState.historyList
                        adapter.notifyDataSetChanged()
                    }

                    // An empty list shows the empty message where rows would be; otherwise the
                    // message view is hidden.
                    if (historyState.historyList.isEmpty()) {
                        it.tvHistoryMessage.visibility = View.VISIBLE
                        it.tvHistoryMessage.text = getString(R.string.cleaning_history_list_empty_message)
                    } else {
                        it.tvHistoryMessage.visibility = View.GONE
                    }
                }
                CleaningHistoryState.HistoryState.Loading -> {
                    it.pbHistory.visibility = View.VISIBLE
                    it.btnHistoryRetryLoading.visibility = View.GONE
                    it.tvHistoryMessage.visibility = View.VISIBLE
                    it.tvHistoryMessage.text = getString(R.string.cleaning_history_list_loading_message)
                }
                // Error also leaves the list's visibility untouched, so any rows already shown
                // stay visible under the error message and retry button.
                CleaningHistoryState.HistoryState.Error -> {
                    it.pbHistory.visibility = View.GONE
                    it.btnHistoryRetryLoading.visibility = View.VISIBLE
                    it.tvHistoryMessage.visibility = View.VISIBLE
                    it.tvHistoryMessage.text = getString(R.string.cleaning_history_list_error_message)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentCleaningHistoryBinding.inflate(
                            inflater,
                            container, false
                        ).also {
                            // The retry is the user's reload.
                            it.btnHistoryRetryLoading.setOnClickListener {
                                viewModel.onUserIntent(CleaningHistoryContract.CleaningHistoryUserIntent.OnClickReloadButton)
                            }

                            // A linear layout manager stacks the history rows vertically.
                            it.rvHistory.layoutManager = LinearLayoutManager(activity)

                            // The decoration draws the divider_history_list drawable; mDivider is
                            // set before the decoration is attached to the list.
                            val adapter = SectionedListDividerItemDecoration()
                            adapter.mDivider = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.divider_history_list
                            )
                            it.rvHistory.addItemDecoration(adapter)

                        }

        // Returns the root of the binding just inflated, which is null only if inflation failed to
        // assign it.
        return binding?.root
    }

    // Clearing both references makes the next onCreateView and render build a new adapter bound to
    // the new views instead of the destroyed ones.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        historyAdapter = null
    }

    companion object
}
