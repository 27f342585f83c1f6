/*
 * Shows the wrong-Wi-Fi-password error screen. The fragment inflates its own data-binding layout
 * into the container the base provides, then fills a RecyclerView with two tips. The tips are
 * built here rather than in the view model, and each instruction string is resolved through the
 * view model's getString before it goes to the adapter. One injected view model instance serves as
 * the generic, over-Wi-Fi and error view model alike.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.wrongpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.databinding.FragmentConnectionErrorWrongPasswordBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiErrorFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.ConnectionErrorTipsAdapter
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

class ApplianceConnectionErrorWifiWrongPasswordFragment : OverWifiErrorFragment() {

    /**
     * This is null until inflateContent runs and is cleared again in onDestroyView, so the
     * fragment keeps no views after its view is gone.
     */
    var binding: FragmentConnectionErrorWrongPasswordBinding? = null

    private val wrongPasswordViewModel by viewModel<ApplianceConnectionErrorWifiWrongPasswordViewModel>(parameters = { parametersOf() })

    override val pageLoad = PairingIotPageLoad.OverWifi.Error.ApplianceConnection.Wifi.WrongPassword

    override val viewModel: PairingIotFragmentViewModel get() {
        return wrongPasswordViewModel
    }

    override fun getScreenType() = PairingIotFragment.ScreenType.SCROLLABLE

    override val overWifiViewModel: OverWifiFragmentViewModel get() {
        return wrongPasswordViewModel
    }

    override val errorViewModel: OverWifiFragmentErrorViewModel get() {
        return wrongPasswordViewModel
    }

    /**
     * This must name the same layout that inflateContent inflates; changing one without the other
     * lets them disagree.
     */
    override val layoutId: Int get() {
        return R.layout.fragment_connection_error_wrong_password
    }

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // With attachToRoot set to true, the inflated layout is added straight into containerView.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_connection_error_wrong_password,
            containerView,
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the base class still sees the binding while it tears down.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTipsList()
    }

    private fun initTipsList() {
        // If binding is null, the list gets no layout manager or adapter, but the adapter's items
        // below are still set.
        binding?.tipsList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tipsAdapter
        }

        // The first image uses the key lookup with the ic_wifi_box fallback; the second is always
        // ic_lock.
        val tips = listOf(
            ApplianceConnectionErrorWifiWrongPasswordViewModel.ConnectionErrorWrongPasswordTip(
                wrongPasswordViewModel.getImageResIdFromKey("BOX_CONNECTION_ERROR_RESET")
                    ?: R.drawable.ic_wifi_box,
                R.string.pairingiot_error_advice_keepclose_wifimodem
            ),
            ApplianceConnectionErrorWifiWrongPasswordViewModel.ConnectionErrorWrongPasswordTip(
                R.drawable.ic_lock,
                R.string.pairingiot_error_advice_checkpassword
            )
        )
        // Each tip becomes an adapter bean whose instruction is already a resolved string rather
        // than a resource id.
        tipsAdapter.items = tips.map {
            ConnectionErrorTipsAdapterBean(
                it.imageResId,
                wrongPasswordViewModel.getString(context, it.instructionResourceId)
            )
        }
        // The whole item list is replaced, so the full data set is refreshed rather than single
        // positions.
        tipsAdapter.notifyDataSetChanged()
    }

    /**
     * Created with the fragment, not the view, so the same adapter is reattached and refilled on
     * each onViewCreated.
     */
    internal val tipsAdapter = ConnectionErrorTipsAdapter()
}
