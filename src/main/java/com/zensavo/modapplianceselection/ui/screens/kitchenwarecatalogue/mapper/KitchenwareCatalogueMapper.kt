/*
 * Maps a kitchenware list to adapter rows, one per item in the same order, with selection flags
 * taken from the preselected keys.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.mapper

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.KitchenwareCatalogueAdapter

internal fun ArrayList<Kitchenware>.toAdapterData(
        preselectedKitchenwareKeys: List<String>,
        isSelectable: Boolean,
        isButtonInfoShown: Boolean
    ) : ArrayList<KitchenwareCatalogueAdapter.KitchenwareCatalogueAdapterData> =
    ArrayList<KitchenwareCatalogueAdapter.KitchenwareCatalogueAdapterData>(this.count())
        .apply apply@{
            this@toAdapterData.forEach {
                add(
                    KitchenwareCatalogueAdapter.KitchenwareCatalogueAdapterData(
                        kitchenware = it,
                        isSelected = preselectedKitchenwareKeys.any { key -> key == it.key },
                        isSelectable = isSelectable,
                        isButtonInfoShown = isButtonInfoShown
                    )
                )
            }
        }
