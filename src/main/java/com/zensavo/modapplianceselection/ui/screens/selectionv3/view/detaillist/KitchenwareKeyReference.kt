/*
 * Holds a property reference to UserKitchenware.kitchenwareKey, usable as a function from an item
 * to its key.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware

internal val kitchenwareKeyReference = UserKitchenware::kitchenwareKey
