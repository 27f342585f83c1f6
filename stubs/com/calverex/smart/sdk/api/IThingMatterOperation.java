// Stand-in for com.calverex.smart.sdk.api.IThingMatterOperation of the cloud IoT SDK (not published): a Matter device with
// its attribute reads, as MatterAttributeOperation and NoOpMatterOperation implement it.
package com.calverex.smart.sdk.api;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;

public interface IThingMatterOperation extends IThingMatterDevice {
    void queryMatterAttributes(JSONArray attributes, IThingDataCallback<String> callback);
    void queryAttributeBasicInfo(IThingDataCallback<ThingMatterAttributeBasicInfo> callback);
}
