// Stand-in for com.calverex.smart.android.common.countrycode.GlobalExtSettingManager of the cloud IoT SDK (not
// published): the user's main and registration country, as ISO code and dialing number, kept in the SDK's
// preferences (the keys are the stand-in's own).
package com.calverex.smart.android.common.countrycode

import com.calverex.smart.android.base.utils.PreferencesUtil

object GlobalExtSettingManager {
    fun getMainCountryISOCode(): String? = PreferencesUtil.getString("global_main_country_iso_code")
    fun getMainCountryNumber(): String? = PreferencesUtil.getString("global_main_country_number")
    fun getRegCountryISOCode(): String? = PreferencesUtil.getString("global_reg_country_iso_code")
    fun getRegCountryNumber(): String? = PreferencesUtil.getString("global_reg_country_number")
}
