/*
 * Implements the multi-control device API by turning each call into one request on a shared
 * MultiControlBusiness and handing the result to the caller's callback. Calls tied to one device
 * first look up the device's home id in ThingHomeRelationCacheManager. They reject the values -1
 * and 0 before any request is sent. Calls that take a long argument pass it straight through.
 * Every listener maps a failure to onError with the response's error code and message, and a
 * success to onSuccess with the parsed payload, skipping both when the callback is null.
 */
package com.calverex.sdk.home;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.home.cache.ThingHomeRelationCacheManager;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;

public class DeviceMultiControlImpl implements IThingDeviceMultiControl {
    /**
     * One request helper shared by every method of this instance; destroy calls its onDestroy, so
     * its lifetime is tied to this object's.
     */
    public MultiControlBusiness business = new MultiControlBusiness();

    /**
     * Reads the device's home id from the home relation cache. The callers below treat -1 and 0 as
     * two different failures and any other value as a home id to send with the request.
     */
    public final long getHomeIdByDeviceId(String str) {
        return ThingHomeRelationCacheManager.OooO0O0().getHomeIdByDevId(str);
    }

    @Override // com.calverex.smart.android.device.api.IThingDeviceMultiControl
    public void getDeviceDpInfoList(String str, final IThingDataCallback<ArrayList<DeviceDpInfoBean>> iThingDataCallback) {
        // The home id is resolved locally before the request, so a device with no known home fails
        // at once without sending anything.
        long homeIdByDeviceId = getHomeIdByDeviceId(str);
        // This method returns early when the home id is -1 or 0.
        if (homeIdByDeviceId == -1) {
            // -1 is the value reported as a missing home module; the error code is empty because
            // no server response exists on this path.
            iThingDataCallback.onError("", "home module not exist");
        } else if (homeIdByDeviceId == 0) {
            // 0 is reported as a device that is not in this home or was removed, again with an
            // empty error code.
            iThingDataCallback.onError("", "The device not belongs this home or it has been removed");
        } else {
            // Sends the resolved home id together with the device id; the reply is a list of
            // DeviceDpInfoBean that is handed on unchanged.
            this.business.queryDpInfos(homeIdByDeviceId, str, new Business.ResultListener<ArrayList<DeviceDpInfoBean>>() {
                @Override // com.calverex.smart.android.network.Business.ResultListener
                public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> arrayList, String str2) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }

                @Override // com.calverex.smart.android.network.Business.ResultListener
                public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> arrayList, String str2) {
                    // The list is passed on as received, with no copy and no filtering.
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onSuccess(arrayList);
                    }
                }
            });
        }
    }

    @Override // com.calverex.smart.android.device.api.IThingDeviceMultiControl
    public void getMultiControlDeviceList(long j, final IThingDataCallback<ArrayList<MultiControlDevInfoBean>> iThingDataCallback) {
        // No home id lookup happens here, so the -1 and 0 checks do not apply; j goes straight to
        // listMultiControlDevices.
        this.business.listMultiControlDevices(j, new Business.ResultListener<ArrayList<MultiControlDevInfoBean>>() {
            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onFailure(BusinessResponse businessResponse, ArrayList<MultiControlDevInfoBean> arrayList, String str) {
                IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                if (iThingDataCallback2 != null) {
                    iThingDataCallback2.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onSuccess(BusinessResponse businessResponse, ArrayList<MultiControlDevInfoBean> arrayList, String str) {
                IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                if (iThingDataCallback2 != null) {
                    iThingDataCallback2.onSuccess(arrayList);
                }
            }
        });
    }

    @Override // com.calverex.smart.android.device.api.IThingDeviceMultiControl
    public void getDeviceDpLinkRelation(final String str, final IThingDataCallback<DeviceMultiControlRelationBean> iThingDataCallback) {
        // Same home id check as getDeviceDpInfoList, with the same two error messages for -1 and
        // 0.
        final long homeIdByDeviceId = getHomeIdByDeviceId(str);
        if (homeIdByDeviceId == -1) {
            iThingDataCallback.onError("", "home module not exist");
        } else if (homeIdByDeviceId == 0) {
            iThingDataCallback.onError("", "The device not belongs this home or it has been removed");
        } else {
            // The device's relation data comes back as one DeviceMultiControlRelationBean,
            // forwarded as is on success.
            this.business.getDeviceMultiControlRelation(homeIdByDeviceId, str, new Business.ResultListener<DeviceMultiControlRelationBean>() {
                @Override // com.calverex.smart.android.network.Business.ResultListener
                public void onFailure(BusinessResponse businessResponse, DeviceMultiControlRelationBean deviceMultiControlRelationBean, String str2) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }

                @Override // com.calverex.smart.android.network.Business.ResultListener
                public void onSuccess(BusinessResponse businessResponse, DeviceMultiControlRelationBean deviceMultiControlRelationBean, String str2) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onSuccess(deviceMultiControlRelationBean);
                    }
                }
            });
        }
    }

    @Override // com.calverex.smart.android.device.api.IThingDeviceMultiControl
    public void queryLinkInfoByDp(final String str, final String str2, final IThingDataCallback<MultiControlLinkBean> iThingDataCallback) {
        // Only the device in str must be known to the relation cache; str2 is sent alongside it
        // untouched.
        final long homeIdByDeviceId = getHomeIdByDeviceId(str);
        if (homeIdByDeviceId == -1) {
            iThingDataCallback.onError("", "home module not exist");
        } else if (homeIdByDeviceId == 0) {
            iThingDataCallback.onError("", "The device not belongs this home or it has been removed");
        } else {
            // The home id, the device id and str2 all go into getMultiControlLinks; the reply is a
            // single MultiControlLinkBean.
            this.business.getMultiControlLinks(homeIdByDeviceId, str, str2, new Business.ResultListener<MultiControlLinkBean>() {
                @Override // com.calverex.smart.android.network.Business.ResultListener
                public void onFailure(BusinessResponse businessResponse, MultiControlLinkBean multiControlLinkBean, String str3) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }

                @Override // com.calverex.smart.android.network.Business.ResultListener
                public void onSuccess(BusinessResponse businessResponse, MultiControlLinkBean multiControlLinkBean, String str3) {
                    IThingDataCallback iThingDataCallback2 = iThingDataCallback;
                    if (iThingDataCallback2 != null) {
                        iThingDataCallback2.onSuccess(multiControlLinkBean);
                    }
                }
            });
        }
    }

    @Override // com.calverex.smart.android.device.api.IThingDeviceMultiControl
    public void enableMultiControl(long j, final IThingResultCallback<Boolean> iThingResultCallback) {
        // j is forwarded, and the Boolean from the response is passed to the callback as is, so a
        // false result arrives through onSuccess, not onError.
        this.business.enableMultiControl(j, new Business.ResultListener<Boolean>() {
            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onFailure(BusinessResponse businessResponse, Boolean bool, String str) {
                IThingResultCallback iThingResultCallback2 = iThingResultCallback;
                if (iThingResultCallback2 != null) {
                    iThingResultCallback2.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str) {
                IThingResultCallback iThingResultCallback2 = iThingResultCallback;
                if (iThingResultCallback2 != null) {
                    iThingResultCallback2.onSuccess(bool);
                }
            }
        });
    }

    @Override // com.calverex.smart.android.device.api.IThingDeviceMultiControl
    public void disableMultiControl(long j, final IThingResultCallback<Boolean> iThingResultCallback) {
        // Same shape as enableMultiControl but against disableMultiControl; failures reach onError
        // with the server's code and message.
        this.business.disableMultiControl(j, new Business.ResultListener<Boolean>() {
            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onFailure(BusinessResponse businessResponse, Boolean bool, String str) {
                IThingResultCallback iThingResultCallback2 = iThingResultCallback;
                if (iThingResultCallback2 != null) {
                    iThingResultCallback2.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str) {
                IThingResultCallback iThingResultCallback2 = iThingResultCallback;
                if (iThingResultCallback2 != null) {
                    iThingResultCallback2.onSuccess(bool);
                }
            }
        });
    }

    @Override // com.calverex.smart.android.device.api.IThingDeviceMultiControl
    public void saveDeviceMultiControl(long j, String str, IThingResultCallback<MultiControlBean> iThingResultCallback) {
        // The callback is copied into a final local so the anonymous listener can capture it.
        final IThingResultCallback<MultiControlBean> iThingResultCallback2 = iThingResultCallback;
        // The string is sent as is, with no parsing here, so its format rests on the caller;
        // onSuccess receives the MultiControlBean from the response, not anything built from the
        // input.
        this.business.saveMultiControl(j, str, new Business.ResultListener<MultiControlBean>() {
            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onFailure(BusinessResponse businessResponse, MultiControlBean multiControlBean, String str2) {
                IThingResultCallback iThingResultCallback3 = iThingResultCallback2;
                if (iThingResultCallback3 != null) {
                    iThingResultCallback3.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onSuccess(BusinessResponse businessResponse, MultiControlBean multiControlBean, String str2) {
                IThingResultCallback iThingResultCallback3 = iThingResultCallback2;
                if (iThingResultCallback3 != null) {
                    iThingResultCallback3.onSuccess(multiControlBean);
                }
            }
        });
    }

    @Override // com.calverex.smart.android.device.api.IThingDeviceMultiControl
    public void saveDeviceMultiControl(long j, MultiControlBean multiControlBean, IThingResultCallback<MultiControlBean> iThingResultCallback) {
        final IThingResultCallback<MultiControlBean> iThingResultCallback2 = iThingResultCallback;
        // fastjson serializes the bean, then the same saveMultiControl request as the string
        // overload runs, so the two overloads differ only in who produces the JSON text.
        this.business.saveMultiControl(j, JSON.toJSONString(multiControlBean), new Business.ResultListener<MultiControlBean>() {
            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onFailure(BusinessResponse businessResponse, MultiControlBean multiControlBean2, String str) {
                IThingResultCallback iThingResultCallback3 = iThingResultCallback2;
                if (iThingResultCallback3 != null) {
                    iThingResultCallback3.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onSuccess(BusinessResponse businessResponse, MultiControlBean multiControlBean2, String str) {
                // The callback gets the bean parsed from the response (multiControlBean2), which
                // need not match the bean that was passed in.
                IThingResultCallback iThingResultCallback3 = iThingResultCallback2;
                if (iThingResultCallback3 != null) {
                    iThingResultCallback3.onSuccess(multiControlBean2);
                }
            }
        });
    }

    /**
     * Ends the lifetime of the shared business helper that every request method above goes
     * through.
     */
    public void destroy() {
        this.business.onDestroy();
    }
}
