/*
 * Shows a scrollable list of connection-troubleshooting tips, each an image with an instruction,
 * on a pairing error screen, with an optional support-chat card. The base class gets its view
 * model through three overrides that all return the one Koin-provided `tipsViewModel`. The layout
 * is inflated into the container through data binding, and the binding is held only between
 * `inflateContent` and `onDestroyView`. `onViewCreated` fills the adapter from the view model's
 * tips, then shows the chat card only when chat is enabled, logging display and touch events.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.databinding.FragmentConnectionErrorTipsBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiErrorFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.ConnectionErrorTipsAdapter
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class AbsConnectionErrorTipsFragment : OverWifiErrorFragment() {

    private val adapter: ConnectionErrorTipsAdapter = ConnectionErrorTipsAdapter()
    /**
     * Nullable so the binding is not kept after `onDestroyView`; every later use goes through
     * `?.`, so a missing binding skips the view setup.
     */
    private var binding : FragmentConnectionErrorTipsBinding? = null
    /**
     * Left `open` so a subclass can supply its own tips view model, which then backs all three
     * base-class view model properties below.
     */
    open val tipsViewModel: AbsConnectionErrorTipsViewModel by viewModel(parameters = { parametersOf() })

    final override val layoutId: Int
        get() = R.layout.fragment_connection_error_tips

    final override fun getScreenType(): PairingIotFragment.ScreenType {
        return PairingIotFragment.ScreenType.SCROLLABLE
    }

    override val viewModel: PairingIotFragmentViewModel
        get() = tipsViewModel

    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = tipsViewModel

    override val errorViewModel: OverWifiFragmentErrorViewModel
        get() = tipsViewModel

    final override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Passing `true` attaches the inflated layout straight to `containerView`, so nothing here
        // adds it again.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connection_error_tips, containerView, true)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.apply {
            this@AbsConnectionErrorTipsFragment.binding?.apply {
                tipsList?.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@AbsConnectionErrorTipsFragment.adapter
                }
            }
            // Keeps the order of `tips`, resolving each string id to text now; an empty `tips`
            // gives an empty list.
            items = tipsViewModel.tips.map { tips ->
                ConnectionErrorTipsAdapterBean(
                    imageResId = tips.imageResId,
                    instruction = tipsViewModel.getString(
                        context,
                        tips.instructionResourceId
                    )
                )
            }
            // Needed because the adapter's `items` is a plain property and assigning it does not
            // refresh the list.
            notifyDataSetChanged()
        }

        tipsViewModel.apply {
            if (this.isSupportChatEnabled()) {
                // Logged once per view creation, and only when the chat card is made visible.
                collectEvent(PairingIotCustomEvent.SupportChatDisplayed)
                binding?.apply {
                    this.tipsCard?.visibility = View.VISIBLE
                    this.tipsCard?.setOnClickListener {
                        tipsViewModel.launchSupportChat()
                        collectEvent(PairingIotCustomEvent.ButtonTouchedInside.SupportChatTouched)
                    }
                }
            }
        }
    }
}
