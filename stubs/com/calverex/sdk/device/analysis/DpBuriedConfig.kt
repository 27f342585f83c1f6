// Stand-in for the cloud IoT SDK's data-point control config (not published): the "dp_buried" switches of the
// SDK's remote control config, read from its JSON.
package com.calverex.sdk.device.analysis

import com.alibaba.fastjson.JSONObject

class DpBuriedConfig(private val config: JSONObject?) {
    fun enableDpOverwrite(): Boolean = config?.getBooleanValue("enable_dp_overwrite") == true
}
