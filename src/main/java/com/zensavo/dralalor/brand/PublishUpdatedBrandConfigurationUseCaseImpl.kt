/*
 * Builds a brand configuration from the current app theme id and the configured brand name, and
 * pushes it to the brand service. invoke reads the theme, wraps both values in a private
 * parcelable brand, and hands that brand, inside a GSBrandConfigurationV2, to
 * updateBrandConfiguration.
 */
package com.zensavo.dralalor.brand

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.theme.usecase.GetCurrentAppThemeUseCase
import com.zensavo.modcore.service.core.brand.GSBrand
import com.zensavo.modcore.service.core.brand.GSBrandConfigurationV2
import com.zensavo.modcore.service.core.brand.GSBrandService

import kotlinx.parcelize.Parcelize

internal class PublishUpdatedBrandConfigurationUseCaseImpl(
    private val brandService: GSBrandService,
    private val appConfigurationApi: AppConfigurationApi,
    private val getCurrentAppTheme: GetCurrentAppThemeUseCase
) : PublishUpdatedBrandConfigurationUseCase {

    override fun invoke() {
        // The theme is resolved before the brand name is read
        val themeId = getCurrentAppTheme()
        val config = GSBrandConfigurationV2(
            ParcelizedBrand(
                appConfigurationApi.getBrandName(),
                themeId
            )
        )
        brandService.updateBrandConfiguration(config)
    }

    /**
     * Parcelize generates the Parcelable code from the constructor properties, and the one theme
     * id answers both getThemeId and getAppThemeId.
     */
    @Parcelize
    private class ParcelizedBrand(
        private val brandLabel: String,
        private val themeId: Int
    ) : GSBrand {
        override fun getThemeId(): Int = themeId
        override fun getLabel(): String = brandLabel
        override fun getAppThemeId(): Int = themeId
    }
}
