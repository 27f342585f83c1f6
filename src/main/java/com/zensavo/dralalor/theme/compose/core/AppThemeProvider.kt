/*
 * Gives code outside dependency injection the Koin-registered AppThemeRepository, resolved once on
 * first access and then reused.
 */
package com.zensavo.dralalor.theme.compose.core

import com.zensavo.dralalor.theme.core.AppThemeRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class AppThemeProvider : KoinComponent {
    companion object {
        val themeRepository: AppThemeRepository by lazy {
            AppThemeProvider().get()
        }
    }
}
