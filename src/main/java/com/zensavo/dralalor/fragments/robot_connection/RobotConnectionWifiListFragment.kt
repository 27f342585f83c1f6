/*
 * Shows a list of Wi-Fi items in a RecyclerView, with a progress bar until a list arrives. Callers
 * pass a list to showWifiList, which always stores it in wifiList and, once views exist, refreshes
 * the adapter and swaps the progress bar for the list. onCreateView builds the views and adapter,
 * and onViewCreated replays any stored list, so a list passed before the view exists still
 * appears.
 */
package com.zensavo.dralalor.fragments.robot_connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.activities.SwitchDelegate
import com.zensavo.dralalor.adapter.list.WifiListAdapter
import com.zensavo.dralalor.communication.actiondispatcher.PairingActionsDispatcher
import com.zensavo.dralalor.components.recyclerview.DividerItemDecoration
import com.zensavo.aspitefal.R

open class RobotConnectionWifiListFragment : Fragment() {

    lateinit var recyclerView: RecyclerView

    lateinit var progressBar: ProgressBar

    lateinit var macAddressText: TextView

    var adapter: WifiListAdapter? = null
    lateinit var pairingDispatcher: PairingActionsDispatcher
    /**
     * The last list received, kept so it can be shown once views exist; it stays null until
     * showWifiList is first called.
     */
    var wifiList: ArrayList<Any>? = null

    fun showWifiList(wifiList: ArrayList<Any>) {
        this.wifiList = wifiList

        // adapter is null before onCreateView, so an early list is only stored here and shown
        // later from onViewCreated.
        adapter?.let {
            it.wifiItems = wifiList
            it.notifyDataSetChanged()
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_robot_connection_wifi_list, null)
        macAddressText = view.findViewById(R.id.tv_wifi_list_mac_address)
        progressBar = view.findViewById(R.id.pb_wifi_list)
        recyclerView = view.findViewById(R.id.rv_wifi_list)

        val clickListener = SwitchDelegate(this, 10)

        adapter = WifiListAdapter().apply {
            // The list starts empty, so no rows appear until showWifiList supplies data.
            this.wifiItems = ArrayList<Any>()
            itemListener = clickListener
        }

        recyclerView.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                R.drawable.divider_wifi_list
            )
        )

        pairingDispatcher = PairingActionsDispatcher(requireActivity())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wifiList?.let { showWifiList(it) }
    }
}
