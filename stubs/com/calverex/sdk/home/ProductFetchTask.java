// Stand-in for com.calverex.sdk.home.ProductFetchTask, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class ProductFetchTask {
    public ProductFetchTask(HomeDetailApi p0, long p1) {}
    public ProductFetchTask() {}
}
