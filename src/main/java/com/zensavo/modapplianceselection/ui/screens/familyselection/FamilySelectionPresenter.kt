/*
 * Fetches the appliances of one domain, groups them by family and hands the view one list row per
 * family. Each subscribe starts a new request whose disposable is kept in a shared
 * CompositeDisposable. Unsubscribe clears that container, cancelling pending requests while
 * leaving it usable for the next subscribe.
 */
package com.zensavo.modapplianceselection.ui.screens.familyselection

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.ui.extension.groupByFamily
import com.zensavo.modapplianceselection.ui.screens.familyselection.adapter.FamilySelectionAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class FamilySelectionPresenter(
    private val applianceSelectionApi: ApplianceSelectionApi,
    private val applianceDomainId: String,
    private val view: FamilySelectionContract.View
) : FamilySelectionContract.Presenter {

    /**
     * clear() is used rather than dispose(), so the container keeps accepting new requests after
     * each unsubscribe.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun subscribe() {
        loadFamilies()
    }

    override fun unsubscribe() {
        compositeDisposable.clear()
    }

    private fun loadFamilies() {
        applianceSelectionApi
            .getAppliancesFromDomain(applianceDomainId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { appliances ->
                    if (view.isActive()) {

                        // Each group's key becomes the row id. Three appliances in one family
                        // therefore produce a single row.
                        val groupedAppliances = appliances.groupByFamily()
                            .map {
                                // The label is taken from the first appliance in the group, and a
                                // null family gives an empty label.
                                FamilySelectionAdapter.AppliancesFamilyAdapterData(it.key, it.value[0].applianceFamily?.getName() ?: "")
                            }

                        view.showAppliances(groupedAppliances)
                    }
                },
                onError = { error ->
                    Timber.e("Could not get appliances : $error")
                    if (view.isActive()) {
                        // Errors are logged first; the view is told only if it is still attached.
                        view.showNoAppliance()
                    }
                }
            ).addTo(compositeDisposable)
    }

}
