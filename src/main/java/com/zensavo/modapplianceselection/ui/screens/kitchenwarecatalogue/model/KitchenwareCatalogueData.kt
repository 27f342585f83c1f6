/*
 * Groups two kitchenware lists, the keys to preselect and the info-button flag, which are the
 * inputs the adapter mapper takes.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.model

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware

internal data class KitchenwareCatalogueData(
        internal val inPackKitchenwareList: ArrayList<Kitchenware>,
        internal val outPackKitchenwareList: ArrayList<Kitchenware>,
        internal val preselectedKitchenwareKeys: List<String>,
        internal val isButtonInfoShown: Boolean

)
