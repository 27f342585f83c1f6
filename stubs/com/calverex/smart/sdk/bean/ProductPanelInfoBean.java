// Stand-in for com.calverex.smart.sdk.bean.ProductPanelInfoBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.bean;

public class ProductPanelInfoBean {
}
