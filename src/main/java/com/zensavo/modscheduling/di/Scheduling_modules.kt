/*
 * Lists five Koin modules for dependency injection, each declaring no definitions.
 */
package com.zensavo.modscheduling.di

import org.koin.core.module.Module
import org.koin.dsl.module

val modules: List<Module> = listOf(
        module { },
        module { },
        module { },
        module { },
        module { })
