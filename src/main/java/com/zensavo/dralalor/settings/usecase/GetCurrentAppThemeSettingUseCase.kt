/*
 * Contract for reading the current app theme as an AppThemeMode.
 */
package com.zensavo.dralalor.settings.usecase

import com.zensavo.dralalor.settings.theme.model.AppThemeMode

interface GetCurrentAppThemeSettingUseCase {
    operator fun invoke(): AppThemeMode
}
