/*
 * Fetches product panel info for a list of products and caches each result in the device list
 * manager taken from the device plugin. getAllProductPanelInfo splits product ids into batches of
 * 20. Fewer than 20 ids go out as one request; otherwise every batch is requested through
 * getPanelInfoByBatches. queryPanelInfoBatch stores each returned bean in the device manager. Once
 * all batches have answered, collectPanelInfos reads the beans back from that cache for every id,
 * so the final callback gets what the cache holds rather than the raw replies.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"ThingCheckDestroy"})
public class ProductPanelInfoCacheModel {
    public static final String TAG = "ProductPanelInfoCacheModel";
    // Request helper for queryProductPanelInfos, used by every batch of this instance.
    public HomeDetailApi business = new HomeDetailApi();

    // Flattens the ids of every batch in key order, including batches that failed, and looks each
    // one up in the device manager's cache. Ids with no cached bean are skipped, so the result can
    // be shorter than the id list, and a bean cached earlier counts even if its batch failed this
    // time. When the callback is set it gets onSuccess, possibly with an empty list.
    public final void collectPanelInfos(@NonNull SparseArrayCompat<List<String>> sparseArrayCompat, IThingDataCallback<List<ProductPanelInfoBean>> iThingDataCallback) {
        ArrayList arrayList = new ArrayList();
        int f = sparseArrayCompat.size();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < f; i++) {
            List<String> c = sparseArrayCompat.get(sparseArrayCompat.keyAt(i));
            if (c != null) {
                arrayList2.addAll(c);
            }
        }
        IThingDeviceListManager thingSmartDeviceInstance = ((IThingDevicePlugin) PluginManager.service(IThingDevicePlugin.class)).getThingSmartDeviceInstance();
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            ProductPanelInfoBean deviceProductPanelInfoBean = thingSmartDeviceInstance.getDeviceProductPanelInfoBean((String) it.next());
            if (deviceProductPanelInfoBean != null) {
                arrayList.add(deviceProductPanelInfoBean);
            }
        }
        if (iThingDataCallback != null) {
            iThingDataCallback.onSuccess(arrayList);
        }
    }

    public final void getPanelInfoByBatches(long j, final SparseArrayCompat<List<String>> sparseArrayCompat, final IThingDataCallback<List<ProductPanelInfoBean>> iThingDataCallback) {
        if (sparseArrayCompat == null || sparseArrayCompat.size() == 0) {
            L.e(TAG, "geProductPanelInfoBeanEachByBatch: productListBatch is empty, no batch!");
            return;
        }
        // Counters shared by all batch callbacks: index 0 counts successes, index 1 counts
        // failures. The outcome is decided only when their sum reaches the batch count f.
        final int[] iArr = {0, 0};
        final int f = sparseArrayCompat.size();
        for (int i = 0; i < f; i++) {
            int d = sparseArrayCompat.keyAt(i);
            List<String> c = sparseArrayCompat.get(d);
            L.d(TAG, new StringBuilder("keyBatch: ").append(d).append(", pIds: ").append(c.size()).toString());
            // All batches are started in this loop without waiting, so replies can arrive in any
            // order.
            queryPanelInfoBatch(j, c, new IThingDataCallback<List<ProductPanelInfoBean>>() {
                @Override // com.calverex.smart.sdk.api.IThingDataCallback
                public void onError(String str, String str2) {
                    // When the last reply is a failure, the result depends on the batches before
                    // it. If any batch succeeded, the cache is collected and reported as success.
                    // Only if every batch failed is this last error passed on. Example with f = 3:
                    // success, success, failure gives 2 + 1 = 3 and a success result; three
                    // failures give 0 + 3 = 3 and onError with the third error.
                    int[] iArr2 = iArr;
                    iArr2[1] = iArr2[1] + 1;
                    int[] iArr3 = iArr;
                    int i2 = iArr3[0];
                    int i3 = iArr3[1];
                    int i4 = f;
                    if (i2 + i3 == i4) {
                        if (i2 > 0) {
                            L.d(ProductPanelInfoCacheModel.TAG, "getProductPanelInfoBeanEachByBatch last failed, but Succeeded before");
                            ProductPanelInfoCacheModel.this.collectPanelInfos(sparseArrayCompat, iThingDataCallback);
                        } else if (iArr3[1] == i4) {
                            L.e(ProductPanelInfoCacheModel.TAG, "getProductPanelInfoBeanEachByBatch all batch failed!!! ");
                            IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                            if (iThingDataCallback2 != null) {
                                iThingDataCallback2.onError(str, str2);
                            }
                        }
                    }
                }

                @Override // com.calverex.smart.sdk.api.IThingDataCallback
                public void onSuccess(List<ProductPanelInfoBean> list) {
                    int[] iArr2 = iArr;
                    // A success that completes the count always leads to collection, since at
                    // least this batch succeeded.
                    iArr2[0] = iArr2[0] + 1;
                    int[] iArr3 = iArr;
                    if (iArr3[0] + iArr3[1] == f) {
                        L.d(ProductPanelInfoCacheModel.TAG, "getProductPanelInfoBeanEachByBatch last succeed");
                        ProductPanelInfoCacheModel.this.collectPanelInfos(sparseArrayCompat, iThingDataCallback);
                    }
                }
            });
        }
    }

    public final void queryPanelInfoBatch(long j, List<String> list, final IThingDataCallback<List<ProductPanelInfoBean>> iThingDataCallback) {
        // Each returned bean goes into the device manager before the callback runs;
        // collectPanelInfos later reads results only from there.
        this.business.queryProductPanelInfos(j, list, new Business.ResultListener<ArrayList<ProductPanelInfoBean>>() {
            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onFailure(BusinessResponse businessResponse, ArrayList<ProductPanelInfoBean> arrayList, String str) {
                IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                if (iThingDataCallback2 != null) {
                    iThingDataCallback2.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ProductPanelInfoBean> arrayList, String str) {
                IThingDeviceListManager thingSmartDeviceInstance = ((IThingDevicePlugin) PluginManager.service(IThingDevicePlugin.class)).getThingSmartDeviceInstance();
                // A null or empty success list still triggers the callback, with an empty list.
                if (arrayList != null && arrayList.size() > 0) {
                    Iterator<ProductPanelInfoBean> it = arrayList.iterator();
                    while (it.hasNext()) {
                        thingSmartDeviceInstance.putDeviceProductPanelInfoBean(null, it.next());
                    }
                }
                IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                if (iThingDataCallback2 != null) {
                    iThingDataCallback2.onSuccess(arrayList != null ? arrayList : new ArrayList<ProductPanelInfoBean>());
                }
            }
        });
    }

    public void getAllProductPanelInfo(final long j, List<ProductBean> list, final IThingDataCallback<List<ProductPanelInfoBean>> iThingDataCallback) {
        // Nothing is requested for a null or empty product list.
        if (list == null || list.size() <= 0) {
            return;
        }
        L.d(TAG, "getAllProductPanelInfo:" + list.size());
        ArrayList arrayList = new ArrayList();
        // Batch buffer sized for the 20-id limit. It is replaced, not cleared, after each flush,
        // because the full list is kept in the map behind an unmodifiable view.
        ArrayList arrayList2 = new ArrayList(20);
        SparseArrayCompat sparseArrayCompat = new SparseArrayCompat(0);
        // Batch keys start at 1; i ends as one more than the number of full batches.
        int i = 1;
        for (ProductBean productBean : list) {
            // Products with an empty id are skipped and count toward no batch.
            if (!TextUtils.isEmpty(productBean.getId())) {
                arrayList.add(productBean.getId());
                arrayList2.add(productBean.getId());
                // Example with 45 ids: keys 1 and 2 get 20 ids each and i ends at 3. The 5 left
                // over are stored under key 3 below, giving three requests.
                if (arrayList2.size() >= 20) {
                    L.d(TAG, "batch Sufficient, Dump to SparseArrayCompat. pIds.size(): ." + arrayList2.size());
                    sparseArrayCompat.put(i, Collections.unmodifiableList(arrayList2));
                    arrayList2 = new ArrayList(20);
                    i++;
                }
            }
        }
        // i == 1 means fewer than 20 ids in total, so the whole id list goes out in one request.
        // With exactly 20 ids, i is already 2 and the buffer is empty, so the batch path runs with
        // a single batch.
        if (i == 1 && !arrayList2.isEmpty()) {
            L.d(TAG, "a batch to get ProductPanelInfoBatch ");
            queryPanelInfoBatch(j, arrayList, new IThingDataCallback<List<ProductPanelInfoBean>>() {
                @Override // com.calverex.smart.sdk.api.IThingDataCallback
                public void onError(String str, String str2) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onError(str, str2);
                    }
                }

                @Override // com.calverex.smart.sdk.api.IThingDataCallback
                public void onSuccess(List<ProductPanelInfoBean> list2) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onSuccess(list2);
                    }
                }
            });
        } else if (i > 1) {
            // The tail batch is added only if it holds ids; a total that divides evenly by 20
            // leaves it empty.
            if (!arrayList2.isEmpty()) {
                sparseArrayCompat.put(i, Collections.unmodifiableList(arrayList2));
            }
            L.d(TAG, sparseArrayCompat.size() + " batch to get ProductPanelInfoBatch ");
            getPanelInfoByBatches(j, sparseArrayCompat, new IThingDataCallback<List<ProductPanelInfoBean>>() {
                @Override // com.calverex.smart.sdk.api.IThingDataCallback
                public void onError(String str, String str2) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onError(str, str2);
                    }
                }

                @Override // com.calverex.smart.sdk.api.IThingDataCallback
                public void onSuccess(List<ProductPanelInfoBean> list2) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onSuccess(list2);
                    }
                }
            });
        }
    }
}
