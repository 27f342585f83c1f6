/*
 * Pairs a locale selection state with the best-matching localization; neither may be null.
 */
package com.zensavo.dralalor.splashscreen

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization

class LocaleSelectionResult(val state: LocaleSelectionState, val bestMatch: Localization)
