package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase

/** The Tuya communication manager of the tests: no credentials and no capabilities are fetched. */
fun offlineTuyaCommunicationManager() = TuyaIotCommunicationManager(
    object : GetTuyaCredentialsUseCase {
        override fun getCredentials(strategy: GetTuyaCredentialsUseCase.StrategyIfNotExisting) = throw UnsupportedOperationException()
    },
    AuthenticateUserTuyaUseCaseImpl(),
    object : ApplianceCapabilitiesRepository {
        override fun getCapabilities(applianceId: String) = throw UnsupportedOperationException()
        override fun getCompatibilities(applianceId: String) = throw UnsupportedOperationException()
    },
)
