/*
 * Declares no definitions; allModules still places it at the head of its list.
 */
package com.zensavo.dralalor.di

import org.koin.dsl.module

val migrationModule = module {
}
