/*
 * Declares saving a set of tooltip ids as shown for one type.
 */
package com.zensavo.modtooltips.preference.domain.usecase

import com.zensavo.modtooltips.model.HelpMeToUseType

interface SetShownTooltipsUseCase {
    suspend fun save(ids: Set<String>, type: HelpMeToUseType)
}
