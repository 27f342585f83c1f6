/*
 * Returns the style resource to apply for the current theme.
 */
package com.zensavo.dralalor.theme.usecase

interface GetCurrentAppThemeUseCase {
    operator fun invoke(): Int
}
