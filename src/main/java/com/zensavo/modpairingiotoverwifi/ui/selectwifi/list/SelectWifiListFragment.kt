/*
 * Shows the Wi-Fi networks the user can pick from, plus a manual-entry row, and returns the choice
 * to the previous screen. inflateContent stores the binding, onViewCreated attaches the adapter,
 * and onStart subscribes to SelectWifiListViewModel.output. Each list that output emits replaces
 * the adapter contents, until onStop disposes the subscription. Picking a row writes ssidName on
 * the same view model and navigates up.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiListBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SelectWifiListFragment : OverWifiFragment(), SelectWifiListAdapter.OnElementClickListener {

    override val pageLoad = PairingIotPageLoad.OverWifi.SelectWifiList

    /**
     * Both viewModel and overWifiViewModel return this instance, so base-class logic and this
     * fragment work on one view model.
     */
    private val listViewModel: SelectWifiListViewModel by viewModel(parameters = { parametersOf() })

    /**
     * Built with this fragment as its click listener. Its items list is replaced as a whole on
     * every refresh and every emitted result.
     */
    private val adapter: SelectWifiListAdapter = SelectWifiListAdapter(this)
    /**
     * Stays null until inflateContent sets it. While it is null, onViewCreated and onStart do
     * nothing.
     */
    private var binding: FragmentSelectWifiListBinding? = null
    private var observer: Disposable? = null

    override val layoutId = R.layout.fragment_select_wifi_list

    override val viewModel: PairingIotFragmentViewModel
        get() = listViewModel

    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = listViewModel

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_wifi_list, containerView, true)
    }

    override fun handleBack(activity: FragmentActivity) {
        findNavController().navigateUp()
    }

    override fun handleElementClick(element: SelectWifiListAdapterBean) {
        // Only SSID and MANUAL rows react, and any other type such as LOADING or EMPTY is ignored.
        // A manual choice sets ssidName to null, so no network name is carried back.
        when (element.type) {
            SelectWifiListAdapter.Type.SSID -> {
                listViewModel.ssidName = element.name
                findNavController().navigateUp()
            }
            SelectWifiListAdapter.Type.MANUAL -> {
                listViewModel.ssidName = null
                findNavController().navigateUp()
            }
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is consumed and acts like back. Other items go to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Clicks pass only while navigateToMissingRequirement() returns false. startWith(Unit)
        // comes after that filter, so one trigger is emitted on subscribe without the check and
        // the list loads without a tap. With a null binding, observer becomes null and nothing
        // loads.
        observer = binding?.let { binding ->
            listViewModel.let { viewModel ->
                val refreshClicks = binding.refreshButton.clicks()
                    .share()
                    .filter { !navigateToMissingRequirement() }
                    .startWith(Unit)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())

                // Every refresh shows the loading state until the new list arrives
                val input = SelectWifiListViewModel.Input(
                    refreshClicks.doOnNext {
                        // MANUAL stays present during loading, so manual entry remains reachable.
                        adapter.items = mutableListOf(
                            SelectWifiListAdapterBean(SelectWifiListAdapter.Type.LOADING),
                            SelectWifiListAdapterBean(SelectWifiListAdapter.Type.MANUAL)
                        )
                        adapter.notifyDataSetChanged()
                    }
                )

                // output yields a single Output, and flatMapObservable switches to its row stream.
                // Errors are only logged and end the stream, so no further updates arrive until
                // the next onStart builds a new chain.
                viewModel.output(input)
                    .flatMapObservable { it.adapterItemsObservable }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = Timber.Forest::e,
                        onNext = {
                            adapter.items = it
                            adapter.notifyDataSetChanged()
                        }
                    )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends both the click and list subscriptions, and onStart rebuilds them each time.
        observer?.dispose()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding?.let { binding ->
            val layoutManager = LinearLayoutManager(context)
            binding.wifiRecyclerView.layoutManager = layoutManager
            binding.wifiRecyclerView.adapter = adapter
        }
    }
}
