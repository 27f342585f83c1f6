/*
 * Exceptions for failing to obtain the Salesforce authorization code, each holding a Salesforce
 * error element in error. Each subclass exposes a shared instance, one wrapping
 * RetrieveAuthCodeFailed and the other PreparationFailed. The constructors accept any Salesforce
 * element, so other cases need a new object.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary

sealed class GetSalesforceCodeException(val error: AlexaAnalyticsErrorElement.Salesforce) : Exception() {

    class SalesforceRetrieveAuthCode constructor(salesforce: AlexaAnalyticsErrorElement.Salesforce) :
        GetSalesforceCodeException(salesforce) {
        companion object {
            @JvmField
            val instance =
                SalesforceRetrieveAuthCode(AlexaAnalyticsErrorElement.Salesforce.RetrieveAuthCodeFailed.element)
        }
    }

    class SalesforcePreparation constructor(salesforce: AlexaAnalyticsErrorElement.Salesforce) :
        GetSalesforceCodeException(salesforce) {
        companion object {
            @JvmField
            val instance = SalesforcePreparation(AlexaAnalyticsErrorElement.Salesforce.PreparationFailed.element)
        }
    }

}
