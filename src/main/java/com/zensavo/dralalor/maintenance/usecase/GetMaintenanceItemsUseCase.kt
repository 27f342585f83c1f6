/*
 * Contract for building the maintenance menu as sections with child rows.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList

internal interface GetMaintenanceItemsUseCase {
    operator fun invoke(): List<SectionedHeaderItemList>
}
