/*
 * Turns an appliance into a Completable that replaces the stored kitchenware of one user appliance
 * with the kitchenware matching given keys. KitchenwareServerMapper takes the appliance's group id
 * and fetches that group's kitchenware list through presenter.applianceApi. It hands the list to
 * UserKitchenwareSaver, which picks the entries whose key is in kitchenwareKeys and writes them
 * back.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import io.reactivex.Completable

class KitchenwareServerMapper(val presenter: OwnedAppliancePresenter, val kitchenwareKeys: List<String>, val userAppliance: UserAppliance): Function1<Appliance, Completable> {
  override fun invoke(appliance: Appliance): Completable {
    val groupId = appliance.applianceGroup?.id
    // Without a group id there is nothing to fetch, so the Completable fails instead of completing
    // quietly.
    return if (groupId != null) {
      presenter.applianceApi.getKitchenwareList(groupId, null)
          .flatMapCompletable(UserKitchenwareSaver(kitchenwareKeys, presenter, userAppliance))
    } else {
      Completable.error(IllegalArgumentException("Appliance " + appliance.id + " does not have a valid appliance group ID"))
    }
  }
}

class UserKitchenwareSaver(val kitchenwareKeys: List<String>, val presenter: OwnedAppliancePresenter, val userAppliance: UserAppliance): Function1<List<Kitchenware>, Completable> {
  /**
   * Each key contributes every list entry with an equal key. A key with no match adds nothing, and
   * a repeated key adds its entries again: keys [k1, k2, k1] against entries k1 and k2 give [k1,
   * k2, k1].
   */
  override fun invoke(kitchenwareListFilteredByApplianceGroupId: List<Kitchenware>): Completable {
    // Keeps the owned kitchenware in the order of the given keys
    val ownedKitchenware = kitchenwareKeys.flatMap { key -> kitchenwareListFilteredByApplianceGroupId.filter { it.key == key } }
    val userApplianceId = userAppliance.id
    // Runs even when nothing matched, in which case an empty list is sent to
    // replaceUserKitchenwares.
    return presenter.applianceApi.replaceUserKitchenwares(userApplianceId, ownedKitchenware.map { it.toUserKitchenware(userAppliance.id) })
  }
}
