package com.zensavo.mod.content.di

import org.koin.dsl.module

/**
 * Declares no definitions yet, so loading it registers nothing with Koin.
 */
val contentDiModule =
    module {
    }
