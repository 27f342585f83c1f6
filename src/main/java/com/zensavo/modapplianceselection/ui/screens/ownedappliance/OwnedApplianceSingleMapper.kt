/*
 * Compares the server's owned appliances with the locally stored user appliances and returns a
 * Single. If both sides hold the same appliance and product ids, it only reloads the user
 * appliances. Otherwise it clears local storage and rebuilds it with one user appliance per
 * product group. It then attaches kitchenware for each owned appliance and reloads. With nothing
 * owned on the server, it returns an empty list without touching storage.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance

import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote
import com.zensavo.modcore.extension.rx.mapAndCollectList
import io.reactivex.Observable
import io.reactivex.Single

class OwnedApplianceSingleMapper(val presenter: OwnedAppliancePresenter,
                                 val ownedAppliances: List<OwnedApplianceRemote>): Function1<List<UserAppliance>, Single<*>> {

  override fun invoke(ownedAppliancesInLocale: List<UserAppliance>): Single<*> = with(presenter) {
    // Same appliance and product ids on both sides: nothing to synchronize
    val equal = if (ownedAppliances.isNotEmpty() && ownedAppliancesInLocale.isNotEmpty()) {
      // Sorting uses only the applianceId, and the sort is stable, so equal applianceIds keep
      // their input order. Server [(a,p1),(a,p2)] against local [(a,p2),(a,p1)] therefore counts
      // as unequal and triggers a full resync.
      val serverAppliancesId: List<Pair<String?, String?>> = ownedAppliances
          .map { it.applianceId to it.productId }
          .sortedBy { it.first }

      val localAppliancesId: List<Pair<String?, String?>> = ownedAppliancesInLocale
          .map { it.applianceId to it.productId }
          .sortedBy { it.first }

      serverAppliancesId == localAppliancesId
    } else {
      // If either side is empty, the lists count as unequal, so an empty local list with server
      // data present always rebuilds.
      false
    }

    if (equal) {
      applianceApi.getUserAppliances().mapAndCollectList(ActionMapper(16))
    } else if (ownedAppliances.isNotEmpty()) {

      // Keyed like the groups below: by productId, or by the OwnedApplianceRemote itself when
      // productId is null.
      val userAppliances = mutableMapOf<Any?, UserAppliance>()

      val ownedAppliancesGroupByProduct: MutableMap<Any?, MutableList<OwnedApplianceRemote>> = mutableMapOf()
      // Groups by productId. Each appliance without a productId forms a group of its own.
      ownedAppliances.forEach { ownedAppliance -> ownedAppliancesGroupByProduct.getOrPut(ownedAppliance.productId ?: ownedAppliance, { mutableListOf() }).add(ownedAppliance) }

      ownedAppliancesGroupByProduct.forEach { (key, value) ->
        val ownedAppliance = value.first()
        // Capacity stays null unless both quantity and unit are present.
        val capacity = ownedAppliance.selectedCapacity?.let { capacity ->
          capacity.quantity?.let { quantity ->
            capacity.unit?.let { unit -> ApplianceCapacity(quantity.toFloat(), unit) }
          }
        }
        userAppliances[key] = UserAppliance(ownedAppliance.applianceId, capacity, ownedAppliance.nickname, ownedAppliance.productId)
      }

      // The clear must complete before the replace, so the rebuilt list replaces everything that
      // was stored before.
      val detachSingles =  applianceApi.clearUserAppliances().andThen(applianceApi.replaceUserAppliances(userAppliances.values.toList()))

      val userServerAppliances = userAppliances.values.toList()
      // Every owned appliance is mapped here, including those merged into a group above. Each one
      // attaches to the first rebuilt user appliance with its applianceId.
      val attachSingles = Observable.fromIterable(ownedAppliances)
          .flatMapCompletable(OwnedApplianceCompletableMapper(userServerAppliances, presenter))

      // Runs the three stages in sequence: rewrite the user appliances, attach kitchenware, then
      // read the user appliances back.
      return@with detachSingles.andThen(attachSingles).andThen(applianceApi.getUserAppliances().mapAndCollectList(ActionMapper(16)))
    } else {
      return@with Single.just(emptyList<Any>())
    }
  }
}
