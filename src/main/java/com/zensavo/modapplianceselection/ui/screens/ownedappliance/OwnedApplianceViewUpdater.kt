/*
 * Chooses what the owned-appliance screen does once the domains and their appliances are known.
 * The branches are tried in order and only the first match runs: select the owned products, show a
 * single domain's appliances, create and save a user appliance automatically, open the only owned
 * appliance, or show the owned and available lists. Along the way it writes canAutoSelect and
 * hasSelectableDomains on the presenter, and later branches read these values. Nothing happens
 * while the view is inactive.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance

import app.actions.DeferredAction
import app.actions2.UserApplianceImporter
import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.DomainAndAppliances
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.SelectedAppliancesAdapter
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.model.OwnedAppliance
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modcore.extension.rx.mapFlatToList
import com.zensavo.modcore.ui.TextResource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class OwnedApplianceViewUpdater(val presenter: OwnedAppliancePresenter,
                                val ownedAppliances: List<OwnedAppliance>): Function1<List<DomainAndAppliances>?, Unit> {

  override fun invoke(domains: List<DomainAndAppliances>?) {
    with(presenter) {
      // Returning here leaves the presenter's flags unchanged as well.
      if (!view.isActive()) return@with

      val hasDomain = domains!!.any { it.domain != null }
      val availableDomains = domains.filter { it.isAvailable }
      // Auto selection starts as allowed only when no domain is available; the single-appliance
      // case below may turn it on.
      canAutoSelect = availableDomains.isEmpty()
      hasSelectableDomains = !canAutoSelect && hasDomain
      // Counts the appliances of the first available domain only.
      val applianceCount = availableDomains.firstOrNull()?.appliances?.size ?: 0

      // A single available appliance with nothing owned yet is selected automatically
      val appliance: Appliance? = if (ownedAppliances.isEmpty() && availableDomains.size == 1 && applianceCount == 1) {
        canAutoSelect = true
        availableDomains.firstOrNull()?.appliances?.first()
      } else {
        // Otherwise the first owned appliance's appliance is used, or null when nothing is owned.
        ownedAppliances.firstOrNull()?.appliance
      }

      val singleApplianceMode = settings.isSingleApplianceMode()
      // Runs only when something is owned and auto selection is allowed, which covers the case
      // where no domain is available.
      if (!singleApplianceMode && ownedAppliances.isNotEmpty() && canAutoSelect) {
        selectProducts(ownedAppliances.map { it.productId })
      } else if (ownedAppliances.isEmpty() && availableDomains.size == 1 && !hasDomain && applianceCount > 1) {
        // Reached with nothing owned, exactly one available domain, no entry carrying a domain,
        // and several appliances.
        val data = toDomainAdapterData(availableDomains.first())
        view.showDomainAppliances(data)
      } else if (domains.size <= 1 && applianceCount <= 1 && canAutoSelect && !singleApplianceMode && appliance != null) {
        // Example: one domain entry holding one appliance and nothing owned. The code above sets
        // canAutoSelect and picks that appliance, so outside single-appliance mode this branch
        // saves it.
        val id = appliance.id
        // With a null id nothing is saved, and the loading indicator is left as it is.
        if (id != null) {
          val userAppliance = UserAppliance(id)
          val api = applianceSelectionApi
          val saveAppliance = api.addUserAppliance(userAppliance)
          val groupId = appliance.applianceGroup?.id
          val userKitchenware = api.getKitchenwareSingle(groupId!!)
              .filterToSingleList(ActionMapper(12))
              .mapFlatToList(UserApplianceImporter(userAppliance, 1))
          // The user appliance is added first, and only then is the fetched kitchenware passed to
          // PresenterCompletableFunction. The outcome is delivered on the Android main thread.
          val disposable = saveAppliance
              .andThen(userKitchenware.flatMapCompletable(PresenterCompletableFunction(presenter, 2)))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeBy(onError = ActionMapper(13), onComplete = DeferredAction(27, presenter, userAppliance))
          // Holding the subscription in compositeDisposable ties its lifetime to the presenter's
          // other subscriptions.
          compositeDisposable.add(disposable)
        }
      } else if (singleApplianceMode && ownedAppliances.size == 1 && canAutoSelect) {
        // Single-appliance mode opens the owned appliance directly, but only when exactly one is
        // owned.
        val ownedAppliance = ownedAppliances.first()
        val productId = ownedAppliance.productId
        val applianceId = ownedAppliance.appliance.id
        // If the appliance id is null, nothing is opened.
        if (applianceId != null) {
          view.openOwnedAppliance(applianceId, productId, ownedAppliance.nickname)
        }
      } else {
        val ownedApplianceView = view
        val selectedAppliances = ownedAppliances.map { ownedAppliance ->
          val firstDomainId = ownedAppliance.appliance.firstDomainId
          val applianceModel = ownedAppliance.appliance
          // The title uses the label of the appliance's first domain when there is one, and
          // otherwise the appliance name, or empty text if the name is null.
          val title = if (firstDomainId != null) {
            TextResource.fromRes(domainProvider.getDomain(firstDomainId).label, null)
          } else {
            TextResource.fromText(applianceModel.name ?: "")
          }
          SelectedAppliancesAdapter.SelectedAppliancesAdapterData(title,
              SelectedAppliancesAdapter.SelectedAppliancesAdapterDataAppliance(applianceModel.id,
                  ownedAppliance.productId, ownedAppliance.nickname, applianceModel.name,
                  ownedAppliance.reference, applianceModel.thumbs, applianceModel.applianceGroup?.id,
                  ownedAppliance.capacity.quantity))
        }
        val availableAppliances = availableDomains.map { toDomainAdapterData(it) }
        ownedApplianceView.showAppliances(selectedAppliances, availableAppliances)
        view.setDomainsVisible(hasSelectableDomains)
        // Nothing owned shows the empty state when domains exist and hides it when they don't. One
        // owned appliance hides it. With two or more, its state is left unchanged.
        val empty = ownedAppliances.isEmpty()
        if (empty && hasDomain) {
          view.showEmptyState()
        } else if (empty && !hasDomain) {
          view.hideEmptyState()
        } else if (ownedAppliances.size < 2) {
          view.hideEmptyState()
        }
        // The loading indicator is hidden only in this final branch.
        view.hideLoading()
      }
    }
  }
}
