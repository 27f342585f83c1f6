// Stand-in for Salesforce Marketing Cloud's SFMCSdkReadyListener (not served).
package com.salesforce.marketingcloud.sfmcsdk

fun interface SFMCSdkReadyListener {
    fun ready(sfmcSdk: SFMCSdk)
}
