/*
 * Links one owned appliance from the server to the local user appliance with the same applianceId.
 * When it lists kitchenware keys, it loads the appliance by that user appliance's id and passes it
 * to KitchenwareServerMapper to save the kitchenware.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance

import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote
import io.reactivex.Completable

class OwnedApplianceCompletableMapper(val userServerAppliances: List<UserAppliance>, val presenter: OwnedAppliancePresenter): Function1<OwnedApplianceRemote, Completable> {
  override fun invoke(ownedAppliance: OwnedApplianceRemote): Completable = presenter.run {
    // find takes the first user appliance with a matching applianceId. With no match, let is
    // skipped and the final Completable.complete() is returned.
    userServerAppliances.find { it.applianceId == ownedAppliance.applianceId }?.let {
      if (ownedAppliance.kitchenwareKeys.isNotEmpty()) {
        return@run applianceApi.getApplianceByUserApplianceId(it.id).flatMapCompletable(KitchenwareServerMapper(presenter, ownedAppliance.kitchenwareKeys, it))
      } else {
        // No keys means there is no kitchenware to write for this appliance.
        return@run Completable.complete()
      }
    }
    Completable.complete()
  }
}
