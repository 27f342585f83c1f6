/*
 * Fetches one home's detail through HomeDetailApi and keeps the outcome in volatile fields that
 * other threads read through getResult or the Supplier get. run only passes a callback to
 * fetchHomeDetail, so result and error stay null until a callback fires. On success, each device
 * without an owner id is given the home id as its owner before the bean is stored. On failure the
 * error is kept, and the PERMISSION_DENIED code also triggers HomePermissionHandler. Both
 * callbacks call finishRequest in finally, so it runs even when processing throws.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.DeviceRespBean;

/**
 * Request for fetching home detail info.
 */
@SuppressLint("ThingCheckDestroy")
class HomeDetailInfoRequest extends BaseRequest implements Runnable, Supplier<ThingListDataBean> {

    private static final String TAG = "HomeDetailInfoRequest";

    private HomeDetailApi detailApi;

    private final long homeId;

    /**
     * Written on the callback thread and read elsewhere, hence volatile; it stays null if the
     * success handling throws.
     */
    @Nullable
    volatile private ThingListDataBean result;

    @Nullable
    volatile private HomeDetailError error;

    HomeDetailInfoRequest(HomeDetailApi api, long homeId) {
        this.detailApi = api;
        this.homeId = homeId;
    }

    @Nullable
    public ThingListDataBean getResult() {
        return result;
    }

    @Nullable
    private HomeDetailError getError() {
        return error;
    }

    @Nullable
    @Override
    public ThingListDataBean get() {
        return getResult();
    }

    @Override
    public void run() {
        L.i(TAG, " run");

        detailApi.fetchHomeDetail(homeId, new ResultCallback<ThingListDataBean>() {
            @Override
            public void onSuccess(ThingListDataBean thingHomeBean) {
                try{
                    L.d(TAG, "getHomeDetailInfo Success.");
                    for (DeviceRespBean deviceRespBean : thingHomeBean.getDeviceRespBeen()) {
                        // Fills only missing owners, e.g. with homeId 42 an empty owner id becomes
                        // "42".
                        if (TextUtils.isEmpty(deviceRespBean.getOwnerId())) {
                            deviceRespBean.setOwnerId("" + homeId);
                        }
                    }
                    // Assigned after the loop, so an exception while patching owners leaves result
                    // null rather than half-processed.
                    result = thingHomeBean;
                } catch (Throwable e){
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    finishRequest();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                try{
                    L.e(TAG, "getHomeDetailInfo error. errCode: " + errorCode + ", errMsg: " + errorMsg);
                    error = new HomeDetailError(errorCode, errorMsg);

                    if (TextUtils.equals(errorCode, "PERMISSION_DENIED")) {
                        HomePermissionHandler.handlePermissionDenied(homeId);
                    }
                } catch (Throwable e){
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    finishRequest();
                }
            }
        });
    }

    private static class HomeDetailError {
        String errCode;
        String errMsg;

        public HomeDetailError(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }

}
