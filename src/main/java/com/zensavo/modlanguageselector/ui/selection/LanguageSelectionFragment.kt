/*
 * Lists the regions produced by LanguageSelectionPresenter and passes a tapped region back to it,
 * together with the current connectivity. The host must assign presenter before onResume, which
 * loads the regions right away. onResume also subscribes to locale-configuration changes, and each
 * emission reloads the regions. onPause clears the presenter's disposables and disposes that
 * subscription, so loading and listening happen only between resume and pause.
 */
package com.zensavo.modlanguageselector.ui.selection

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import com.zensavo.aspitefal.R
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

import org.koin.java.KoinJavaComponent

/**
 * The Fragment listing the selectable languages and regions. It is hosted either by
 * [LanguageSelectionActivity] or by [LanguageSelectionDialogFragment].
 */
open class LanguageSelectionFragment : GSTrackablePageLoadFragment(), AdapterView.OnItemClickListener, LanguageSelectionContract.View {
    override fun getPageLoadEvent(): GSPageLoadEvent =
        GSPageLoadEvent("SETTINGS", "Lang_Market_Select")

    /**
     * Resolved from Koin when the fragment is constructed, so Koin must already be started.
     */
    private val eventCollector: GSEventCollector = KoinJavaComponent.get<GSEventCollector>(GSEventCollector::class.java)
    lateinit var listView: ListView
    /**
     * Assigned by the presenter each time a load succeeds, together with listView.adapter.
     */
    lateinit var adapter: LanguageSelectionAdapter
    lateinit var presenter: LanguageSelectionPresenter
    private val localeService: GSLocaleService = KoinJavaComponent.get<GSLocaleService>(GSLocaleService::class.java)
    /**
     * Kept as a LambdaObserver so that onPause can dispose it with DisposableHelper.
     */
    lateinit var subscription: LambdaObserver<Any>

    override fun getEventCollector(): GSEventCollector {
        return eventCollector
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_language_selection,
            container,
            false
        )

        listView = rootView.findViewById(R.id.modlang_selection_activity_listview)
        listView.onItemClickListener = this
        return rootView
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Rows exist only after the presenter has set adapter, so position indexes the same
        // regions list that the rows show.
        val region = adapter.regions[position]
        val activeNetworkInfo = (activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

        // Offline means there is no active network or it is not connected. In that case the
        // presenter shows the no-connectivity dialog instead of applying the region.
        presenter.changeRegion(region, activeNetworkInfo != null && activeNetworkInfo.isConnected)
    }

    override fun onPause() {
        super.onPause()

        presenter.disposables.clear()
        DisposableHelper.dispose(subscription)
    }


    override fun onResume() {
        super.onResume()
        // An error only prints the stack trace and ends this subscription; nothing listens again
        // until the next resume.
        subscription = localeService.observeLocaleConfiguration()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { presenter.loadRegions() },
                { throwable -> throwable.printStackTrace() },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            ) as LambdaObserver<Any>
        // Loads once at once, whether or not the locale stream emits on subscription.
        presenter.loadRegions()
    }

}
