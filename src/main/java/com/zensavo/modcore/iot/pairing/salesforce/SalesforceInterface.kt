package com.zensavo.modcore.iot.pairing.salesforce

/**
 * # Interface for the Salesforce session values
 */
interface SalesforceInterface {

    /**
     * Salesforce access token.
     */
    var accessToken: String

    /**
     * The salesforce refresh token.
     */
    var refreshToken: String

    /**
     * The salesforce instance URL.
     */
    var instanceUrl: String

    /**
     * The salesforce user id.
     */
    var userId: String

    /**
     * The salesforce org id.
     */
    var orgId: String
}
