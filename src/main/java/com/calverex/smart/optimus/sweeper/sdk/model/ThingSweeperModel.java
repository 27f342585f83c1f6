/*
 * Wraps SweeperBusiness for sweeper history, cloud configuration, current path and record
 * renaming, turning each Business.ResultListener outcome into the matching SDK callback. Unlike
 * ThingGyroscopeSweeperModel, it null-checks every callback it wraps, so a null callback just
 * discards the result. Errors are read through the getErrorCode and getErrorMsg getters of the
 * business response. Two whole-history delete methods make no request and answer with a fixed
 * error instead. onDestroy calls cancelAll on the shared mBusiness.
 */
package com.calverex.smart.optimus.sweeper.sdk.model;

import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.sweeper.IThingDelHistoryCallback;
import com.calverex.smart.android.sweeper.IThingSweeperNameUpdateCallback;
import com.calverex.smart.android.sweeper.bean.SweeperHistory;
import com.calverex.smart.android.sweeper.bean.SweeperPathBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.optimus.sweeper.api.bean.CloudConfigBean;
import com.calverex.smart.optimus.sweeper.sdk.business.SweeperBusiness;
import com.calverex.smart.sdk.ThingSdk;

import java.util.List;

public class ThingSweeperModel extends BaseModel {

    /**
     * Single business instance created in the constructor; all request methods and onDestroy use
     * it.
     */
    private SweeperBusiness mBusiness;

    public ThingSweeperModel() {
        // Takes no context parameter and uses the application object from ThingSdk as the
        // BaseModel context.
        super(ThingSdk.getApplication());
        mBusiness = new SweeperBusiness();
    }

    /**
     * Makes no request: devId is ignored, and a non-null callback immediately gets onError with
     * code "-1003" and a deprecation message, on the calling thread.
     */
    public void deleteAllMultiMapSweeperHistoryData(
            String devId,
            IThingDelHistoryCallback callback
    ) {
        if (callback != null) {
            callback.onError("-1003", "This method is deprecated on 3.0.0");
        }
    }

    /**
     * Same fixed "-1003" error as the multi-map variant; no history is deleted and nothing is
     * sent.
     */
    public void deleteAllSweeperHistoryData(
            String devId,
            IThingDelHistoryCallback callback
    ) {
        if (callback != null) {
            callback.onError("-1003", "This method is deprecated on 3.0.0");
        }
    }

    /**
     * Deletes the listed record ids. The Boolean returned by the business layer is not inspected;
     * reaching onSuccess is the only success signal passed on.
     */
    public void deleteSweeperHistoryData(String devId, List<String> recordIds, IThingDelHistoryCallback callback) {
        mBusiness.deleteSweeperHistoryData(devId, recordIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Fetches the device's cloud configuration and passes the parsed bean to onSuccess unchanged.
     */
    public void getCloudConfig(String devId, IThingResultCallback<CloudConfigBean> callback) {
        mBusiness.getCloudConfig(devId, new Business.ResultListener<CloudConfigBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CloudConfigBean cloudConfigBean, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CloudConfigBean cloudConfigBean, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(cloudConfigBean);
                }
            }
        });
    }

    /**
     * Paged, time-bounded history query; offset, limit, startTime and endTime go to the business
     * layer untouched.
     */
    public void getHistoryList(String devId, int offset, int limit, long startTime, long endTime, IThingResultCallback<SweeperHistory> callback) {
        mBusiness.getHistoryList(devId, offset, limit, startTime, endTime, new Business.ResultListener<SweeperHistory>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SweeperHistory sweeperHistory, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SweeperHistory sweeperHistory, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(sweeperHistory);
                }
            }
        });
    }

    /**
     * Same parameters and callback mapping as getHistoryList, but issued through the business
     * layer's multi-map history request.
     */
    public void getMultiMapHistoryList(String devId, int offset, int limit, long startTime, long endTime, IThingResultCallback<SweeperHistory> callback) {
        mBusiness.getMultiMapHistoryList(devId, offset, limit, startTime, endTime, new Business.ResultListener<SweeperHistory>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SweeperHistory sweeperHistory, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SweeperHistory sweeperHistory, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(sweeperHistory);
                }
            }
        });
    }

    /**
     * The only method that hands the caller's callback straight to the business layer, so null
     * handling and error mapping for the path request are decided there, not here.
     */
    public void getSweeperCurrentPath(String devId, IThingResultCallback<SweeperPathBean> callback) {
        mBusiness.getSweeperCurrentPath(devId, callback);
    }

    @Override
    public void onDestroy() {
        // Teardown goes through cancelAll on the shared business object rather than an onDestroy
        // call on it.
        mBusiness.cancelAll();
    }

    /**
     * Renames a stored record. The Boolean from the business layer is passed to onNameUpdate as
     * is, and failures go to the callback's onFailure instead of an onError method.
     */
    public void sweeperFileNameUpdateWithDevId(String devId, long recordId, String fileName, IThingSweeperNameUpdateCallback callback) {
        mBusiness.updateSweeperName(devId, recordId, fileName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
                if (callback != null) {
                    callback.onNameUpdate(aBoolean);
                }
            }
        });
    }
}
