/*
 * Carries the appliance selection API, the UI environment and a nullable string as public
 * read-only properties, with no behaviour.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.mapper

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment

class ApplianceDetailViewModelObservableMapper(
    val applianceSelectionApi: ApplianceSelectionApi,
    val environmentDataSource: UiEnvironment,
    val value: String?
)
