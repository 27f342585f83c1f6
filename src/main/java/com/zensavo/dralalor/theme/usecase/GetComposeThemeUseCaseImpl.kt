/*
 * Adapts the repository to the Compose theme use case, returning the Compose theme of whichever
 * theme is stored, read fresh on each call.
 */
package com.zensavo.dralalor.theme.usecase

import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.modchartev2.compose.model.ComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase

internal class GetComposeThemeUseCaseImpl(
    private val appThemeRepository: AppThemeRepository,
) : GetComposeThemeUseCase {
    override fun invoke(): ComposeTheme =
        appThemeRepository.theme.composeTheme
}
