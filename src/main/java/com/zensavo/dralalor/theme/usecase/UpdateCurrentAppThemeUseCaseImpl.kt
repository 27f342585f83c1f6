/*
 * Changes the theme by storing it through the repository, which also emits it on the theme relay,
 * then asks for the brand configuration to be published.
 */
package com.zensavo.dralalor.theme.usecase

import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.theme.core.AppThemeRepository

internal class UpdateCurrentAppThemeUseCaseImpl(
    private val appThemeRepository: AppThemeRepository,
    private val publishUpdatedBrandConfiguration: PublishUpdatedBrandConfigurationUseCase,
) : UpdateCurrentAppThemeUseCase {

    /**
     * Updates current app theme and publishes a brand configuration.
     */
    override fun updateTheme(theme: SmartForceTheme) {
        // Stored first, so anything reading the repository while publishing already gets the new
        // theme.
        appThemeRepository.setTheme(theme)
        publishUpdatedBrandConfiguration.invoke()
    }
}
