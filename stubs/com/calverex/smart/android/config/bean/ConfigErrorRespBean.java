// Stand-in for com.calverex.smart.android.config.bean.ConfigErrorRespBean of the cloud IoT SDK (not published): one
// activation error the cloud reports, which DeviceActiveStatusChecker hands on as JSON; no member is read in the build.
package com.calverex.smart.android.config.bean;

public class ConfigErrorRespBean {
}
