// Stand-in for Salesforce Marketing Cloud's InitializationStatus (not served): the outcome of
// SFMCSdk.configure, 1 when the SDK is ready.
package com.salesforce.marketingcloud.sfmcsdk

class InitializationStatus(val status: Int) {
    companion object {
        const val SUCCESS = 1
        const val FAILURE = -1
    }
}
