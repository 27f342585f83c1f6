// Stand-in for com.calverex.sdk.home.ProductFetchTask, a request of the cloud IoT SDK (not published), written from its caller: a home's
// products from the cloud. There is no cloud here: it is answered with none.
package com.calverex.sdk.home;

public class ProductFetchTask extends BaseRequest implements Runnable {
    public ProductFetchTask(HomeDetailApi api, long homeId) {}

    @Override
    public void run() { finishRequest(); }
}
