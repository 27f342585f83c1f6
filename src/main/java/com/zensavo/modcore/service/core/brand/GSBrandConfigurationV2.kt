package com.zensavo.modcore.service.core.brand

/**
 * The brand the app currently shows.
 */
class GSBrandConfigurationV2(val brand: GSBrand, val retryCount: Int = 0)
