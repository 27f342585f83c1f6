/*
 * Applies the stored dark-mode choice as the default night mode.
 */
package com.zensavo.dralalor.theme.usecase

interface PublishAppDefaultNightModeUseCase {
    fun invoke()
}
