/*
 * Shows the tip-off layout and turns its close and main-action taps into user intents for
 * MultiFloorTipOffViewModel. The screen has no state, so render draws nothing and only events
 * matter. handleEvent answers both events by finishing the host activity. For GoToExplore it first
 * starts MapExplorationRedirectionActivity.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.tipoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentMultiFloorTipOffBinding
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffEvent.CloseDown
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffEvent.GoToExplore
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffUserIntent
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffUserIntent.AddFloorButtonClicked
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffUserIntent.CloseButtonClicked
import com.zensavo.dralalor.mapexploration.MapExplorationRedirectionActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiFloorTipOffFragment :
        AbsMviFragment<TipOffUserIntent, MviState, TipOffEvent>() {

    companion object {
        fun newInstance() = MultiFloorTipOffFragment()
    }

    /**
     * Nullable because the binding only exists between onCreateView and onDestroyView, which is
     * why the listeners use safe calls.
     */
    private var viewBinding: FragmentMultiFloorTipOffBinding? = null

    override val viewModel: MultiFloorTipOffViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentMultiFloorTipOffBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.ivClose?.setOnClickListener { viewModel.onUserIntent(CloseButtonClicked) }
        viewBinding?.btnMainTipOffAction?.setOnClickListener { viewModel.onUserIntent(AddFloorButtonClicked) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the binding so that the fragment, which can outlive its view, holds no destroyed
        // views.
        viewBinding = null
    }

    /**
     * The view model's state is a fixed empty object that never changes, so there is nothing to
     * draw.
     */
    override fun render(state: MviState) {
        // intentionally empty
    }

    override fun handleEvent(event: TipOffEvent) {
        when (event) {
            is CloseDown -> activity?.finish()
            is GoToExplore -> {
                // A detached fragment has no activity, and then the event is ignored. The
                // redirection is started from the host before the host is finished.
                activity?.let {
                    MapExplorationRedirectionActivity.start(it)
                    it.finish()
                }
            }
        }
    }
}
