/*
 * Asks for a device's voice file list, confirms a chosen file's download and queries download
 * progress, each as an asynchronous request whose result reaches the given listener. Version 1.0
 * of the list call returns a plain ArrayList, while version 2.0 pages it with offset and limit
 * into SweeperFileListPageBean.
 */
package com.calverex.smart.optimus.sweeper.sdk.business;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperFileListInfoBean;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperFileListPageBean;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperProgressbean;

import java.util.ArrayList;

public class SweeperFileDownloadBusiness extends Business {
    /**
     * These API names are per-instance fields rather than static constants, so each instance holds
     * its own copy.
     */
    private String GET_FILE_LIST = "thing.m.product.voice.list";
    private String CONFIRM_DOWNLOAD = "thing.m.product.voice.download";
    private String QUERY_DOWNLOAD_PROGRESS = "thing.m.product.voice.rate";
    public void getFileList(String devId , ResultListener<ArrayList<SweeperFileListInfoBean>> listener){
        ThingApiParams apiParams = new ApiParams(GET_FILE_LIST, "1.0");
        apiParams.putPostData("deviceId",devId);
        // Only the two list calls mark the request as needing a session; confirmDownload and
        // queryProgress do not.
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, SweeperFileListInfoBean.class, listener);

    }
    public void getFileList(String deviceId, int offset, int limit, ResultListener<SweeperFileListPageBean> listener){
        ApiParams apiParams = new ApiParams(GET_FILE_LIST, "2.0");
        // Passes deviceId and offset along with the names "deviceId" and "offset"; limit is added
        // directly below.
        AiStreamLogger.putPostFields(apiParams, "deviceId", deviceId,offset,"offset");
        apiParams.putPostData("limit",limit);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams,SweeperFileListPageBean.class ,listener);
    }
    public void confirmDownload(long id , String devId, ResultListener<String> listener){
        ThingApiParams apiParams = new ApiParams(CONFIRM_DOWNLOAD, "1.0");
        apiParams.putPostData("id",id);
        apiParams.putPostData("deviceId",devId);
        // The server's reply is delivered to the listener as a raw String.
        asyncRequest(apiParams,String.class,listener);
    }

    /**
     * Progress is queried by device only; no file id is sent.
     */
    public void queryProgress(String devId , ResultListener<SweeperProgressbean> listener){
        ThingApiParams p = new ApiParams(QUERY_DOWNLOAD_PROGRESS, "1.0");
        p.putPostData("deviceId", devId);
        asyncRequest(p,SweeperProgressbean.class,listener);
    }
}
