/*
 * Describes one device's downloadable-file flow: list files whole or by page, register a listener,
 * confirm a download by its long file id, then follow it through listener callbacks or by polling
 * queryProgress. unRegisterDownloadListener takes no argument, so it names no particular listener.
 */
package com.calverex.smart.optimus.sweeper.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperFileListInfoBean;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperFileListPageBean;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperProgressbean;

import java.util.ArrayList;

public interface IThingSweeperFileDownload {
    /**
     * 获取文件列表
     */
    void getFileList(IThingResultCallback< ArrayList< SweeperFileListInfoBean > > resultCallback);

    /**
     * 获取文件列表
     * @param pageNo, 页码
     * @param pageSize, 页大小
     * @param resultCallback
     */
    void getFileList(int pageNo ,int pageSize, IThingResultCallback< SweeperFileListPageBean > resultCallback);

    /**
     * 注册下载监听回调器
     */
    void registerDownloadListener(ISweeperFileDownloadListener downloadListener);

    /**
     * 确认下载
     * @param  audioId, 文件id
     */
    void confirmDownload(long audioId, IThingResultCallback< Integer > resultCallback);

    /**
     * 反注册下载监听回调器
     */
    void unRegisterDownloadListener();

    /**
     * 查询下载进度
     */
    void queryProgress(IThingResultCallback<SweeperProgressbean> callback);
    /**
     * Has no documented contract here; what it releases is left to each implementation.
     */
    void onDestroy();
}
