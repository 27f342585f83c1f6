/*
 * Single entry point that starts Marketing Cloud SDK setup when invoked.
 */
package com.zensavo.dralalor.sfmc.usecase

interface InitSfmcUseCase {
    fun invoke()
}
