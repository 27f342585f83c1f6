package com.zensavo.modpairingiotoverwifi.ui.prerequisite

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.prerequisite.adapter.PrerequisiteAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment displaying the list of pairing prerequisites.
 */
class PrerequisiteFragment : OverWifiFragment() {

    /**
     * Scoped to this fragment through Koin, so the same view model is kept across view recreation.
     */
    override val viewModel: PrerequisiteViewModel by viewModel()

    override val pageLoad = PairingIotPageLoad.Prerequisite

    override val layoutId: Int = R.layout.fragment_prerequisite

    /**
     * Created once per fragment instance and reattached each time a view is created, since a
     * fragment can outlive its view.
     */
    private val adapter =
        PrerequisiteAdapter(PrerequisiteAdapter.DIFF_CALLBACK)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_prerequisite_items).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@PrerequisiteFragment.adapter
            addItemDecoration(PrerequisiteItemDecoration())
        }

        view.findViewById<TextView>(R.id.tv_help_link).apply {
            // The list's own help link does what the frame's does.
            setOnClickListener { viewModel.onHelpLinkClick() }
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view never gets duplicate observers.
            viewModel.helpLinkVisible.observe(viewLifecycleOwner) {
                this.isVisible = it
            }
        }
        viewModel.also {
            lifecycle.addObserver(it)
        }

        // The list is fixed when the fragment is built, so it is submitted again on every view
        // creation rather than observed: the lines it was handed, else the flow's.
        adapter.submitList(arguments?.getCharSequenceArrayList("prerequisites") ?: viewModel.items)
    }


    companion object {
        /**
         * Hands the image and the lines to show to a new list; the list draws these lines in place
         * of its view model's.
         */
        fun newInstance(imageResId: Int, prerequisites: List<CharSequence>) = PrerequisiteFragment().apply {
            arguments = bundleOf("imageResId" to imageResId, "prerequisites" to ArrayList(prerequisites))
        }
    }
}
