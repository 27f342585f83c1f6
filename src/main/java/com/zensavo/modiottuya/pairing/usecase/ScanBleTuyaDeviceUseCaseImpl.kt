/*
 * Implements ScanBleTuyaDeviceUseCase, which has no members, so this class holds nothing.
 */
package com.zensavo.modiottuya.pairing.usecase

class ScanBleTuyaDeviceUseCaseImpl : ScanBleTuyaDeviceUseCase {
}
