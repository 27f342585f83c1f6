package com.zensavo.modapplianceselection.api.data

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import io.realm.annotations.RealmModule

/**
 * The user's own selection (appliances, their kitchenware and capacities), stored apart from the
 * catalogue in the UI database.
 */
@RealmModule(library = true, classes = [(UserKitchenware::class), (UserAppliance::class), (ApplianceCapacity::class)])
class SelectionRealmModule
