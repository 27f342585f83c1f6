/*
 * Loads an appliance's kitchenware catalogue, shows it to the view split into in-pack and other
 * items, and hands the chosen kitchenware keys back when the user is done. Both start and
 * setSelectedKeys fetch the appliance first, then the catalogue of its group. When
 * currentKitchenwareKey is set, it is used as a user appliance id: its stored kitchenware supplies
 * the preselection, and saving replaces that stored kitchenware. Every subscription goes into one
 * CompositeDisposable that stop clears. Each call to the view goes through getView, so results
 * that arrive while the view is inactive are dropped.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.EnumKitchenwareType
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.analytics.KitchenwareCatalogueAnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.analytics.toGSEvent
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.model.KitchenwareCatalogueData
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modcore.extension.rx.mapAndCollectList
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

internal class KitchenwareCataloguePresenter(private val _view: KitchenwareCatalogueContract.View,
                                             private val applianceId: String,
                                             val currentKitchenwareKey: String?,
                                             private val preselectedKitchenwareKeys: List<String>,
                                             val applianceSelectionApi: ApplianceSelectionApi,
                                             private val eventCollector: GSEventCollector?)
    : KitchenwareCatalogueContract.Presenter {

    /**
     * Holds the catalogue, title and save subscriptions so that stop can cancel whatever is still
     * in flight.
     */
    private val disposables = CompositeDisposable()

    override fun setSelectedKeys(selectedKitchenwareKeys: ArrayList<String>) {
        // The appliance must load before the selection is returned; the keys passed in are what
        // gets sent, and a failed load is only logged, so nothing reaches the view.
        val disposable = applianceSelectionApi.getAppliance(applianceId).flatMap { appliance ->
            getApplianceKitchenware(appliance.applianceGroup?.getId()) }
            .filterToSingleList { true }
            // An owned appliance's kitchenware becomes the selection and the in-pack kitchenware the user can't unselect
            .flatMap { kitchenware ->
                val userApplianceId = currentKitchenwareKey ?: return@flatMap Single.just(kitchenware)
                // && binds tighter than ||, so with keys [a], item a (other), b (in-pack,
                // isSelectable false) and c (in-pack, selectable) are kept as a and b, and c is
                // dropped.
                val kept = kitchenware.filter { it.key in selectedKitchenwareKeys || it.isType(EnumKitchenwareType.IN_PACK) && it.isSelectable == false }
                // The whole catalogue is passed on only so the chain can continue once the replace
                // call completes.
                applianceSelectionApi.replaceUserKitchenwares(userApplianceId, kept.map { it.toUserKitchenware(userApplianceId) }).toSingleDefault(kitchenware)
            }
            .flatMap { Single.just<List<String>>(selectedKitchenwareKeys) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) },
                    onSuccess = { finish(it) })
        // Registered so that a save still running when stop is called is disposed.
        disposables.add(disposable)
    }

    override fun onFinishClicked() {
        // The back event is tracked before closing, and closing returns no selection.
        eventCollector?.track(KitchenwareCatalogueAnalyticsCustomEvent.ButtonTouchedInside.ListAccessoryBack.toGSEvent())
        getView().closeScreen()
    }

    override fun onKitchenwareToggled(kitchenware: Kitchenware, selected: Boolean) {
        // The view changes state even for items without a key; those items only skip the analytics
        // event.
        getView().updateKitchenwareState(kitchenware, selected)

        kitchenware.key?.let { key ->
            val params = mapOf("kitchenware_id" to key)
            val event = KitchenwareCatalogueAnalyticsCustomEvent.KitchenwareCatalogueListConsultation(
                    "KITCHENWARE_LIST_CONSULT", params)
            eventCollector?.track(event.toGSEvent())
        }
    }

    override fun start() {
        getView().setLoading(true)
        // A group-less appliance gives an empty catalogue, which becomes Maybe.empty below.
        applianceSelectionApi.getAppliance(applianceId).flatMap { appliance ->
            getApplianceKitchenware(appliance.applianceGroup?.getId()) }
                .flatMapMaybe { kitchenware ->
                    if (kitchenware.isNotEmpty()) {
                        val currentKitchenwareKey = currentKitchenwareKey
                        if (currentKitchenwareKey != null) {
                            // Stored user kitchenware replaces the navigation preselection; each
                            // entry is mapped to its kitchenwareKey.
                            applianceSelectionApi.getUserKitchenwares(currentKitchenwareKey, null)
                                    .mapAndCollectList { it.kitchenwareKey }
                        } else {
                            // Without a user appliance, the keys from the navigation arguments are
                            // used as they are.
                            Single.just(preselectedKitchenwareKeys)
                        }.map { preselectedKitchenwareKeys ->
                            // In-pack kitchenware (delivered with the appliance) and the rest, each sorted by key.
                            val (inPack, outPack) = kitchenware.sortedBy { it.key }.partition { it.isType(EnumKitchenwareType.IN_PACK) }
                            // isButtonInfoShown is true as soon as one item has non-empty
                            // localizedUrls.
                            KitchenwareCatalogueData(preselectedKitchenwareKeys = preselectedKitchenwareKeys,
                                    inPackKitchenwareList = ArrayList(inPack),
                                    outPackKitchenwareList = ArrayList(outPack),
                                    isButtonInfoShown = kitchenware.any { !it.localizedUrls.isNullOrEmpty() })
                        }.toMaybe()
                    } else {
                        // Completing without a value triggers onComplete, which returns an empty
                        // selection rather than showing an empty catalogue.
                        Maybe.empty()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            getView().hideLoading()
                        },
                        onSuccess = { getView().showCatalogue(it) },
                        // No kitchenware for this appliance: return an empty selection
                        onComplete = { finish(arrayListOf()) }
                ).addTo(disposables)

        // A second, independent fetch of the appliance for the toolbar title; if it fails, the
        // error is only logged and the title stays as it was.
        applianceSelectionApi.getAppliance(applianceId)
                .map { it.name }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getView()::updateToolbarTitle) { Timber.e(it) }
                .addTo(disposables)

        // The page load is tracked right away, whether or not the loads succeed.
        eventCollector?.trackPageLoad(GSPageLoadEvent("ACCOUNT", "Account_Appliance_Accessories_List"))
    }

    override fun stop() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later start can add
        // new subscriptions.
        disposables.clear()
    }

    /**
     * Both the save path and the empty-catalogue path end here.
     */
    private fun finish(selectedKitchenwareKeys: List<String>) {
        // An empty list still reports back with the appliance id.
        getView().showSelectedKitchenware(ArrayList(selectedKitchenwareKeys), applianceId)
    }

    /**
     * The catalogue of the appliance's group; an appliance without a group has none.
     */
    private fun getApplianceKitchenware(applianceGroupId: String?): Single<List<Kitchenware>> =
        applianceGroupId?.let { applianceSelectionApi.getKitchenwareList(it, null) } ?: Single.just(emptyList())

    /**
     * A view whose members all do nothing and report as inactive; callbacks that arrive after the
     * real view goes inactive land here.
     */
    private class NullView : KitchenwareCatalogueContract.View {
        override fun setLoading(active: Boolean) {}
        override fun showCatalogue(data: KitchenwareCatalogueData) {}
        override fun showSelectedKitchenware(kitchenwareKeysToReturn: ArrayList<String>,
                                             applianceId: String) {}

        override fun updateToolbarTitle(applianceName: String?) {}
        override fun updateKitchenwareState(kitchenware: Kitchenware, selected: Boolean) {}
        override fun hideLoading() {}
        override fun showError(message: String) {}
        override fun closeScreen() {}
        override val isActive: Boolean = false
    }

    private fun getView(): KitchenwareCatalogueContract.View {
        // A new NullView is made on each call while the real view is inactive, and isActive is
        // checked again on every call.
        return _view.takeIf { it.isActive } ?: NullView()
    }
}
