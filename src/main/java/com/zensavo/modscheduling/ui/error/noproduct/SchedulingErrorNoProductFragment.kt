/*
 * Shows an instruction text that names the product and hides the screen's action button. The
 * binding exists only between onCreateView and onDestroyView. Each onStart passes the button's
 * click stream to the view model's transform, then resolves the returned product name against the
 * fragment's resources and fills it into the instruction string.
 */
package com.zensavo.modscheduling.ui.error.noproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.aspitefal.R
import com.zensavo.modscheduling.databinding.FragmentSchedulingErrorNoProductBinding
import com.zensavo.modscheduling.ui.core.SchedulingAutoDisposeFragment
import com.jakewharton.rxbinding3.view.clicks
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SchedulingErrorNoProductFragment : SchedulingAutoDisposeFragment() {

    private var binding: FragmentSchedulingErrorNoProductBinding? = null

    private val viewModel: SchedulingErrorNoProductViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSchedulingErrorNoProductBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy, and onStart then
        // returns early instead of touching a stale view.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        val binding = binding ?: return
        val viewModel = viewModel

        val actionButton = binding.button
        val output = viewModel.transform(SchedulingErrorNoProductViewModel.Input(actionButton.clicks()))

        val productNameResolved = output.productName.resolve(resources)
        this.binding?.textView?.text =
            getString(R.string.scheduling_error_no_product_instruction, productNameResolved)
        // The button is hidden after its clicks have been handed to transform.
        actionButton.visibility = View.GONE
    }
}
