// Stand-in for the cloud IoT SDK's fusion request parameters (not published): a REST request's path, method,
// query and headers; holds what is set on it.
package com.calverex.smart.android.network.fusion

import com.alibaba.fastjson.JSONObject

class FusionApiParams(val url: String) {
    var httpMethod: String = "POST"
    var queryParams: JSONObject? = null
    var headerParams: JSONObject? = null
}
