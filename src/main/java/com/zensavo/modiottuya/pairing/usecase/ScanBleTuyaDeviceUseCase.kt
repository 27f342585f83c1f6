/*
 * Empty interface with no members, implemented by ScanBleTuyaDeviceUseCaseImpl.
 */
package com.zensavo.modiottuya.pairing.usecase

interface ScanBleTuyaDeviceUseCase {
}
