/*
 * Shows the language selection list inside a dialog. It inflates a toolbar and a container, places
 * a LanguageSelectionFragment in the container through the child fragment manager, and gives that
 * fragment a new presenter. The base class handles page-load tracking, using a fixed event and a
 * collector from Koin.
 */
package com.zensavo.modlanguageselector.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.zensavo.aspitefal.R
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadDialogFragment

import org.koin.java.KoinJavaComponent

/**
 * The Dialog fragment wrapping the {@link LanguageSelectionFragment}.
 */
open class LanguageSelectionDialogFragment : GSTrackablePageLoadDialogFragment() {
    /**
     * Resolved from Koin on first access only, not when the dialog is constructed.
     */
    private val eventCollector: Lazy<GSEventCollector> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get<GSEventCollector>(GSEventCollector::class.java)
    }

    override fun getPageLoadEvent(): GSPageLoadEvent =
        GSPageLoadEvent("SETTINGS", "Lang_Market_Select")

    override fun getEventCollector(): GSEventCollector {
        return eventCollector.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(
                R.layout.fragment_language_selection_dialog,
                container,
                false)

        val toolbar = rootView.findViewById<Toolbar>(R.id.tb_language_selection)
        toolbar.setNavigationIcon(2131165889)
        // The toolbar's navigation button closes the whole dialog.
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // After recreation, the child manager restores the fragment, so it is reused here instead
        // of being added a second time.
        var applicationInformationFragment = childFragmentManager.findFragmentById(R.id.fl_container) as LanguageSelectionFragment?
        if (applicationInformationFragment == null) {
            applicationInformationFragment = LanguageSelectionFragment()

            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.fl_container, applicationInformationFragment, null)
            transaction.commit()
        }

        // Presenters are not restored, so each call builds a new one. The fragment needs this
        // lateinit presenter set before its onResume runs.
        applicationInformationFragment.presenter = LanguageSelectionPresenter(applicationInformationFragment)

        return rootView
    }
}
