package com.calverex.sdk.home;

import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.sdk.aistream.AiStreamLogger;

import java.util.ArrayList;

/**
 * 多控（多联开关）业务接口
 * <p>
 * 封装多控联动相关 IoT API：查询多控关系、保存/启用/禁用多控、查询多控链接信息等。
 * 该类不包含底层网络实现，所有网络调用由 {@link Business} 基类的 {@code asyncRequest} 方法完成。
 * </p>
 */
public class MultiControlBusiness extends Business {
    public static final String LOG_TAG = "MultiControlBusiness";

    /**
     * 获取多控链接关系
     *
     * @param gid      家庭 ID
     * @param devId    设备 ID
     * @param dpId     数据点 ID（字符串格式，内部转换为 int）
     * @param callback 结果回调，返回 {@link MultiControlLinkBean}
     */
    public void getMultiControlLinks(long gid, String devId, String dpId, ResultListener<MultiControlLinkBean> callback) {
        // The helper builds the params with devId already in the post data.
        ThingApiParams apiParams = AiStreamLogger.newApiParamsWithPost("thing.m.linkage.multi.control.list", "1.0", "devId", devId);
        // dpId must be a decimal integer string, for example "1" becomes 1. Null, empty or
        // non-numeric input throws NumberFormatException before any request is sent.
        apiParams.putPostData("dpId", Integer.parseInt(dpId));
        // setGid attaches the home id to the request separately from the post data.
        apiParams.setGid(gid);
        asyncRequest(apiParams, MultiControlLinkBean.class, callback);
    }

    /**
     * 获取设备的多控关系（设备是否支持多联开关）
     *
     * @param gid      家庭 ID
     * @param devId    设备 ID
     * @param callback 结果回调，返回 {@link DeviceMultiControlRelationBean}
     */
    public void getDeviceMultiControlRelation(long gid, String devId, ResultListener<DeviceMultiControlRelationBean> callback) {
        // The helper builds the params with devId in the post data and the flag set to true.
        ThingApiParams apiParams = AiStreamLogger.newApiParamsWithPostAndFlag("thing.m.linkage.device.multi.datapoint", "1.0", "devId", devId, true);
        apiParams.setGid(gid);
        asyncRequest(apiParams, DeviceMultiControlRelationBean.class, callback);
    }

    /**
     * 获取支持多控的设备列表
     *
     * @param gid      家庭 ID
     * @param callback 结果回调，返回设备信息列表
     */
    public void listMultiControlDevices(long gid, ResultListener<ArrayList<MultiControlDevInfoBean>> callback) {
        ThingApiParams apiParams = AiStreamLogger.newApiParams("thing.m.linkage.dev.list", "3.0", true);
        // gid is both posted in the body and set through setGid.
        apiParams.putPostData("gid", gid);
        // sourceType is fixed, so this endpoint always lists devices for multi-control grouping.
        apiParams.putPostData("sourceType", "multiControlGroup");
        apiParams.setGid(gid);
        asyncArrayList(apiParams, MultiControlDevInfoBean.class, callback);
    }

    /**
     * 禁用多控关系
     *
     * @param multiControlId 多控 ID
     * @param callback       结果回调，返回是否成功
     */
    public void disableMultiControl(long multiControlId, ResultListener<Boolean> callback) {
        ThingApiParams apiParams = AiStreamLogger.newApiParams("thing.m.linkage.multi.control.disable", "1.0", true);
        // The id is the one returned for a saved multi-control relation. Enable takes the same
        // key.
        apiParams.putPostData("multiControlId", multiControlId);
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 启用多控关系
     *
     * @param multiControlId 多控 ID
     * @param callback       结果回调，返回是否成功
     */
    public void enableMultiControl(long multiControlId, ResultListener<Boolean> callback) {
        ThingApiParams apiParams = AiStreamLogger.newApiParams("thing.m.linkage.multi.control.enable", "1.0", true);
        apiParams.putPostData("multiControlId", multiControlId);
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 保存多控关系
     *
     * @param gid       家庭 ID
     * @param groupExpr 多控关系表达式
     * @param callback  结果回调，返回 {@link MultiControlBean}
     */
    public void saveMultiControl(long gid, String groupExpr, ResultListener<MultiControlBean> callback) {
        // groupExpr is posted as the caller's string, unchanged.
        ThingApiParams apiParams = AiStreamLogger.newApiParamsWithPostAndFlag("thing.m.linkage.multi.control.save", "1.0", "groupExpr", groupExpr, true);
        apiParams.setGid(gid);
        asyncRequest(apiParams, MultiControlBean.class, callback);
    }

    /**
     * 动作描述：查询国际化后的状态信息
     *
     * @param gid      家庭ID
     * @param devId    设备ID
     * @param callback 请求回调
     */
    public void queryDpInfos(long gid,
                             String devId,
                             ResultListener<ArrayList<DeviceDpInfoBean>> callback) {
        ThingApiParams apiParams = AiStreamLogger.newApiParamsWithPost("thing.m.linkage.multi.query.i18n", "1.0", "devId", devId);
        apiParams.setGid(gid);
        // This is the only request in the class that calls setSessionRequire(true).
        apiParams.setSessionRequire(true);

        // The array payload is parsed into DeviceDpInfoBean elements.
        asyncArrayList(apiParams, DeviceDpInfoBean.class, callback);
    }
}
