package com.zensavo.modiotseb.pairing.ble.deviceapi

import com.zensavo.modiotseb.pairing.ble.EncryptCredentialsUseCase
import org.koin.core.context.GlobalContext

/**
 * Provides [EncryptCredentialsUseCase] from the root scope of the global Koin context.
 */
class EncryptCredentialsUseCaseProvider : () -> EncryptCredentialsUseCase {
    /**
     * Resolved from the root scope on every call, so the returned instance depends on how the
     * module declares it, whether as a single or a factory.
     */
    override fun invoke(): EncryptCredentialsUseCase = GlobalContext
            .get()
            .get(EncryptCredentialsUseCase::class, null, null)
}
