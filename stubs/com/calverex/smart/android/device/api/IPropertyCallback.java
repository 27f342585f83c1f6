// Stand-in for com.calverex.smart.android.device.api.IPropertyCallback of the cloud IoT SDK (not published): the answer to a device property query.
package com.calverex.smart.android.device.api;

public interface IPropertyCallback<T> {
}
