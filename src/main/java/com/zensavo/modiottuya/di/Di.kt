package com.zensavo.modiottuya.di

import org.koin.dsl.module

/**
 * The module declares no bindings.
 */
val iotTuyaModule = module {
}
