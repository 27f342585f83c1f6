package com.zensavo.dralalor.map.permanent.mulitmap.tipoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.multimap.tipoff.TipOffButtonListener
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentMultiFloorTipOffBinding
import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.MultiMapTipOffContract.TipOffEvent
import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.MultiMapTipOffContract.TipOffUserIntent
import com.zensavo.dralalor.mapexploration.MapExplorationRedirectionActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The multi-map tip-off: its close and add-map buttons go through [TipOffButtonListener]; it
 * shares the tip-off layout (close icon, main action) with the multi-floor one.
 */
internal class MultiMapTipOffFragment :
        AbsMviFragment<TipOffUserIntent, MviState, TipOffEvent>() {

    @JvmField
    val viewModelDelegate: Lazy<MultiMapTipOffViewModel> = viewModel()

    override val viewModel: MultiMapTipOffViewModel by viewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMultiFloorTipOffBinding.inflate(inflater)
        binding.ivClose.setOnClickListener(TipOffButtonListener(this, 0))
        binding.btnMainTipOffAction.setOnClickListener(TipOffButtonListener(this, 1))
        return binding.root
    }

    // The state is always NO_STATE: nothing to render.
    override fun render(state: MviState) {}

    override fun handleEvent(event: TipOffEvent) {
        when (event) {
            is TipOffEvent.CloseDown -> activity?.finish()
            is TipOffEvent.GoToExplore -> activity?.let {
                MapExplorationRedirectionActivity.start(it)
                it.finish()
            }
        }
    }
}
