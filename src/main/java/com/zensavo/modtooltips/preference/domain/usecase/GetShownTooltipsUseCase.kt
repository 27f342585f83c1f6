/*
 * Declares a stream of the tooltip ids stored as shown, for each HelpMeToUseType.
 */
package com.zensavo.modtooltips.preference.domain.usecase

import com.zensavo.modtooltips.model.HelpMeToUseType
import kotlinx.coroutines.flow.Flow

interface GetShownTooltipsUseCase {
    fun observeShownTooltips(type: HelpMeToUseType) : Flow<List<String>>
}
