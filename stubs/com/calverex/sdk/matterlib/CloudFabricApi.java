// Stand-in for com.calverex.sdk.matterlib.CloudFabricApi, the Matter cloud API of the cloud IoT SDK (not published):
// only the product check that ProductChecker calls. No cloud is reached: the check answers through its callback's
// error (code ThingHomeSdk.NO_CLOUD_CODE).
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.model.bean.ProductResult;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;

public class CloudFabricApi {
    public void checkProduct(String pid, String options, IThingDataCallback<ProductResult> callback) {
        callback.onError(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE);
    }
}
