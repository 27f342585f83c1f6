/*
 * Adapts gyroscope sweeper cleaning-record requests to SDK callback interfaces. Each public method
 * passes its arguments unchanged to the one GyroscopeSweeoerBusiness instance, along with an
 * anonymous Business.ResultListener that translates the outcome. On failure the listener reports
 * bizResponse.errorCode and bizResponse.errorMsg to onError and ignores the separate errorMessage
 * argument. On success it hands the parsed bean, or nothing for a deletion, to onSuccess. All
 * requests share that business object, so onDestroy is the single teardown point for every one of
 * them.
 */
package com.calverex.smart.optimus.sweeper.sdk.model;

import android.content.Context;

import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.optimus.sweeper.api.bean.HistoryResultBean;
import com.calverex.smart.optimus.sweeper.api.bean.RecordDetaiBean;
import com.calverex.smart.optimus.sweeper.sdk.business.GyroscopeSweeoerBusiness;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public class ThingGyroscopeSweeperModel extends BaseModel {
    /**
     * Created with the model and never reassigned; every request method and onDestroy go through
     * this same instance.
     */
    private GyroscopeSweeoerBusiness business = new GyroscopeSweeoerBusiness();
    /**
     * The context is only handed on to BaseModel; this class does not use it itself.
     */
    public ThingGyroscopeSweeperModel(Context context) {
        super(context);
    }

    /**
     * Deletes the listed record ids for a device. The callback is invoked without a null check, so
     * callers must pass a non-null IResultCallback or a NullPointerException occurs when the
     * response arrives.
     */
    public void deleteHistoryCleanRecord(String devId, List<String> recordIds, final IResultCallback listeners) {
        // The listener is raw-typed, so the result arrives as a plain Object and is ignored;
        // success carries no payload to the caller.
        business.deleteHistoryCleanRecord(devId, recordIds, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object result, String errorMessage) {
                listeners.onError(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object result, String errorMessage) {
                listeners.onSuccess();
            }
        });
    }

    /**
     * Fetches one cleaning record's detail; the int type is forwarded unchanged, and the
     * RecordDetaiBean parsed by the business layer goes to onSuccess as is.
     */
    public void getCleanRecordDetail(String devId, int recordId, String mapId, int type, final IThingResultCallback<RecordDetaiBean> listeners) {
        business.getCleanRecordDetail(devId, recordId, mapId, type, new Business.ResultListener<RecordDetaiBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, RecordDetaiBean recordDetaiBean, String errorMessage) {
                listeners.onError(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, RecordDetaiBean recordDetaiBean, String errorMessage) {
                listeners.onSuccess(recordDetaiBean);
            }
        });
    }

    /**
     * Paged detail request: offset and length are forwarded with the other arguments to the
     * business layer's V3 detail request, so callers of this V2 method reach that request.
     */
    public void getCleanRecordDetailV2(String devId, int recordId, String mapId, int type,int offset,int length, final IThingResultCallback<RecordDetaiBean> listeners) {
        business.getCleanRecordDetailV3(devId, recordId, mapId, type,offset, length,new Business.ResultListener<RecordDetaiBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, RecordDetaiBean recordDetaiBean, String errorMessage) {
                listeners.onError(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, RecordDetaiBean recordDetaiBean, String errorMessage) {
                listeners.onSuccess(recordDetaiBean);
            }
        });
    }

    /**
     * Lists history records: offset and limit page the list and startTime and endTime bound it,
     * and no checking of these values happens here.
     */
    public void getHistoryCleanRecordList(String devId, int offset, int limit, long startTime, long endTime, final IThingResultCallback<HistoryResultBean> listeners) {
        business.getHistoryCleanRecordList(devId, offset, limit, startTime, endTime, new Business.ResultListener<HistoryResultBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HistoryResultBean historyResultBean, String errorMessage) {
                listeners.onError(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HistoryResultBean historyResultBean, String errorMessage) {
                listeners.onSuccess(historyResultBean);
            }
        });
    }

    /**
     * Teardown delegates to the shared business object; the model itself holds no other resource.
     */
    @Override
    public void onDestroy() {
        business.onDestroy();
    }

    /**
     * Queries the latest cleaning record for a device and map; the int type goes to the business
     * layer untouched.
     */
    public void queryLatestCleanRecord(String devId, String mapId, int type, final IThingResultCallback<RecordDetaiBean> listeners) {
        business.queryLatestCleanRecord(devId, mapId, type, new Business.ResultListener<RecordDetaiBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, RecordDetaiBean recordDetaiBean, String errorMessage) {
                listeners.onError(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, RecordDetaiBean recordDetaiBean, String errorMessage) {
                listeners.onSuccess(recordDetaiBean);
            }
        });
    }

    /**
     * Same arguments and callback mapping as queryLatestCleanRecord, but routed to the business
     * layer's V3 latest-record query.
     */
    public void queryLatestCleanRecordV2(String devId, String mapId, int type, final IThingResultCallback<RecordDetaiBean> listeners) {
        business.queryLatestCleanRecordV3(devId, mapId, type, new Business.ResultListener<RecordDetaiBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, RecordDetaiBean recordDetaiBean, String errorMessage) {
                listeners.onError(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, RecordDetaiBean recordDetaiBean, String errorMessage) {
                listeners.onSuccess(recordDetaiBean);
            }
        });
    }
}
