/*
 * Declares an invokable contract that returns an ApplianceSelectionIllustration, with no
 * implementation here.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase

import com.zensavo.modapplianceselection.ui.screens.selectionv3.illustration.ApplianceSelectionIllustration

interface GetApplianceSelectionIllustrationUseCase {
    operator fun invoke(): ApplianceSelectionIllustration
}
