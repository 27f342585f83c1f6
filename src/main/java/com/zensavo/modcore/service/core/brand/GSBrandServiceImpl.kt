package com.zensavo.modcore.service.core.brand

/**
 * Holds the brand configuration given last.
 */
class GSBrandServiceImpl : GSBrandService {

    private var configuration: GSBrandConfigurationV2? = null

    override fun updateBrandConfiguration(configuration: GSBrandConfigurationV2) {
        this.configuration = configuration
    }

    override fun getBrand(): GSBrand? = configuration?.brand

    override fun getRetryCount(): Int = configuration?.retryCount ?: 0
}
