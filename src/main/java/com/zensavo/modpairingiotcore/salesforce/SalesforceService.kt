package com.zensavo.modpairingiotcore.salesforce

import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface

/**
 * The Salesforce session values of one pairing flow, each kept as it is set (empty until then).
 */
class SalesforceService : SalesforceInterface {

    override var accessToken: String = ""

    override var refreshToken: String = ""

    override var instanceUrl: String = ""

    override var userId: String = ""

    override var orgId: String = ""
}
