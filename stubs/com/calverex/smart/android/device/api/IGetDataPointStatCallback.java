// Stand-in for com.calverex.smart.android.device.api.IGetDataPointStatCallback of the cloud IoT SDK (not published): the answer to a data point statistics query.
package com.calverex.smart.android.device.api;

public interface IGetDataPointStatCallback {
}
