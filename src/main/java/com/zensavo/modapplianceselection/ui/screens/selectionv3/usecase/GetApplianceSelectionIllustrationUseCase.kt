package com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase

import com.zensavo.dralalor.appliances.usecase.GetApplianceSelectionIllustrationUseCaseImplInvoke1

interface GetApplianceSelectionIllustrationUseCase {
    /**
     * Returns null when there is no illustration to show; callers must handle that case.
     */
    operator fun invoke(): GetApplianceSelectionIllustrationUseCaseImplInvoke1?
}
