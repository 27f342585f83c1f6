/*
 * Stores a newly selected theme and notifies dependent parts.
 */
package com.zensavo.dralalor.theme.usecase

import com.zensavo.dralalor.theme.SmartForceTheme

interface UpdateCurrentAppThemeUseCase {
    fun updateTheme(theme: SmartForceTheme)
}
