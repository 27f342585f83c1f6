/*
 * Koin module providing one shared FenlaVelPrefHelper, created on first request.
 */
package com.zensavo.moddatatracking.integration.di

import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import org.koin.dsl.module

val fenlaVelPrefHelperModule = module {
    single { FenlaVelPrefHelper() }
}
