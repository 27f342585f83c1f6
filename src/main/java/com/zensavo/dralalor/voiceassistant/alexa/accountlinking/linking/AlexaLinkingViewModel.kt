package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking

import androidx.lifecycle.ViewModel
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate

/**
 * View model of the Alexa account linking page; the features module builds it with the
 * Salesforce code use case, the linking repository and the text the page hands it (the
 * definition's first parameter).
 */
class AlexaLinkingViewModel(
    private val getSalesforceCode: GetSalesforceCodeUseCase,
    val linkingRepository: AlexaLinkingRepository,
    private val dcpRemoteConfigurationWrapper: DcpRemoteConfigurationWrapper,
    private val analyticsDelegate: AnalyticsDelegate,
    private val robotName: String,
    private val linkingArgument: String
) : ViewModel()
