// Stand-in for the cloud IoT SDK's com.calverex.sdk.device.ProductCache (not published): product definitions by product id and
// version, as the cloud's device list brings them; nothing loads them in this build.
package com.calverex.sdk.device;

import com.calverex.smart.sdk.bean.ProductBean;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProductCache {
    private static final ProductCache INSTANCE = new ProductCache();
    private final Map<String, ProductBean> products = new ConcurrentHashMap<>();

    public static ProductCache getInstance() { return INSTANCE; }

    public static String buildKey(String productId, String productVer) { return productId + "_" + productVer; }

    public ProductBean getProduct(String key) { return key == null ? null : products.get(key); }
}
