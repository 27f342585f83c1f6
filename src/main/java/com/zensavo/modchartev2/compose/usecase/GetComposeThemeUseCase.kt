/*
 * Declares a use case that, when invoked, returns a ComposeTheme.
 */
package com.zensavo.modchartev2.compose.usecase

import com.zensavo.modchartev2.compose.model.ComposeTheme

interface GetComposeThemeUseCase {

    operator fun invoke(): ComposeTheme
}
