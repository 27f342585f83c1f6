/*
 * Drives the region list and region changes for LanguageSelectionFragment. loadRegions reads every
 * market from ConfigurationApi and turns each of its locales into a Region. Each Region has a
 * region name taken from resources, a language name written in that language, and a flag for the
 * locale now in use. On the main thread, the presenter then gives the fragment a new adapter.
 * changeRegion stores the chosen configuration when online. Load failures and offline choices show
 * the no-connectivity dialog, but only while the fragment is added.
 */
package com.zensavo.modlanguageselector.ui.selection

import android.os.Bundle

import java.util.Locale

import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogNoConnectivity
import com.zensavo.modlanguageselector.ui.selection.beans.Region

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Concrete implementation of the [LanguageSelectionContract.Presenter].
 */
class LanguageSelectionPresenter(val view: LanguageSelectionFragment) : LanguageSelectionContract.Presenter, KoinComponent {
    private val configurationApi: ConfigurationApi = get()
    val localeService : GSLocaleService = get()
    /**
     * Holds the load subscriptions. The fragment clears it on pause, so a result still in flight
     * is dropped.
     */
    val disposables = CompositeDisposable()

    fun loadRegions() {
        disposables.add(
                configurationApi.getAll()
                        .map { it.markets }
                        .map { markets ->
                            markets.flatMap { market -> market.locales.map { region ->
                                val regionsResources = view.resources
                                // Looks up the string resource named
                                // languageselector_region_<lang>_<country>. If that resource is
                                // missing, getIdentifier returns 0 and getString throws, which
                                // sends the whole load to the error branch.
                                val regionName = LanguageSelectionUtil.getResourceLanguageAndCountry(regionsResources, view.requireActivity().packageName, region.lang, region.country)
                                val locale = Locale(region.lang, region.country)
                                // The region in use is the one shown as selected.
                                val enabled = localeService.getLanguage() == region.lang && localeService.getRegion() == region.country

                                // The language name is localized in its own locale and
                                // title-cased, so lang de gives "Deutsch".
                                Region(market.name, region.country, regionName, region.lang, locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }, enabled)
                            } }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = {
                            view.adapter = LanguageSelectionAdapter(view.activity!!, it)
                            view.listView.adapter = view.adapter
                        }, onError = { throwable ->
                            if (view.isAdded) {
                                val dialog = LanguageDialogNoConnectivity()
                                dialog.arguments = Bundle()
                                // The isAdded check ensures that the fragment has a
                                // fragmentManager to show the dialog with.
                                dialog.show(view.fragmentManager!!, "LANGUAGE_DIALOG_NO_CONNECTIVITY")
                            }
                        })
        )
    }

    /**
     * Applies the selected region, or shows the no-connectivity dialog when offline.
     */
    fun changeRegion(selectedRegion: Region, isConnected: Boolean) {
        if (isConnected) {
            val configuration = GSLocaleConfiguration(selectedRegion.languageCode, selectedRegion.market, selectedRegion.countryCode)
            // The list is not reloaded here. The fragment's locale-configuration subscription
            // reloads it when the new setting is emitted.
            localeService.setLocaleConfiguration(configuration)
            return
        }
        if (view.isAdded) {
            val dialog = LanguageDialogNoConnectivity()
            dialog.arguments = Bundle()
            dialog.show(view.fragmentManager!!, "LANGUAGE_DIALOG_NO_CONNECTIVITY")
        }
    }

}
