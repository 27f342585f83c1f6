/*
 * Holds the Salesforce account id used in pairing.
 */
package com.zensavo.modpairingiot.configuration.bean

data class PairingSalesforceConfiguration(
    val accountId: String
)
