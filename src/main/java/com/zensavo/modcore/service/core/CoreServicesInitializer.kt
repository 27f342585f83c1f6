package com.zensavo.modcore.service.core

import android.content.Context
import com.zensavo.modcore.extension.getVersionCode
import com.zensavo.modcore.extension.startKoinIfNeeded
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSDomainServiceImpl
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modcore.service.core.startup.GSStartupService
import com.zensavo.modcore.service.core.startup.GSStartupServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Declares the core services (startup, locale, brand, domain) in Koin, once.
 */
fun initializeCoreServices(context: Context) {
    context.startKoinIfNeeded()
    if (GlobalContext.get().getOrNull<GSLocaleService>() != null) return
    loadKoinModules(module {
        single<GSStartupService> {
            HawkWrapper.init(androidContext())
            GSStartupServiceImpl().apply {
                currentVersionCode = androidContext().getVersionCode()
                val saved = GSStartupServiceImpl.readSavedCurrentVersionCode()
                when (saved) {
                    // First launch: current and previous version are both the installed one.
                    -1 -> {
                        GSStartupServiceImpl.saveStartupFlags(true, false)
                        GSStartupServiceImpl.saveVersionCodes(currentVersionCode, currentVersionCode)
                    }
                    currentVersionCode -> {
                        GSStartupServiceImpl.saveStartupFlags(false, false)
                        GSStartupServiceImpl.saveVersionCodes(currentVersionCode, currentVersionCode)
                    }
                    // Upgrade or downgrade: the saved code becomes the previous version.
                    else -> {
                        GSStartupServiceImpl.saveStartupFlags(false, true)
                        GSStartupServiceImpl.saveVersionCodes(currentVersionCode, saved)
                    }
                }
            }
        }
        single<GSLocaleService> { GSLocaleServiceImpl(androidContext()) }
        single<GSBrandService> { GSBrandServiceImpl() }
        single<GSMutableDomainService> { GSDomainServiceImpl() }
        // Both names give the same object.
        single<GSDomainService> { get<GSMutableDomainService>() }
    })
}
