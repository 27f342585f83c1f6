package com.zensavo.modscheduling.environment

import com.zensavo.modcore.ui.TextResource

/**
 * Holds data that should be passed from your app as dependency.
 *
 * @param productName The name of the target product relative to this instance of the app.
 * @param pingUrl Url to test the connectivity with the cloud.
 */
data class EnvironmentData (val productName: TextResource, val pingUrl: String, val noProductGateway: SchedulingErrorNoProductGateway? = null)
