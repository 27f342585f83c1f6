/*
 * Gives the appliance selection screen an illustration object that overrides no interface members,
 * so only the interface's default implementations apply.
 */
package com.zensavo.dralalor.appliances.usecase

import com.zensavo.modapplianceselection.ui.screens.selectionv3.illustration.ApplianceSelectionIllustration
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetApplianceSelectionIllustrationUseCase

class GetApplianceSelectionIllustrationUseCaseImpl : GetApplianceSelectionIllustrationUseCase {
    override fun invoke(): ApplianceSelectionIllustration {
        return object : ApplianceSelectionIllustration {}
    }
}
