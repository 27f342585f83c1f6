/*
 * Receives a device's download progress as an int and its end status as a SweeperFileDownloadEnum.
 */
package com.calverex.smart.optimus.sweeper.api;

import com.calverex.smart.optimus.sweeper.api.enums.SweeperFileDownloadEnum;

public interface ISweeperFileDownloadListener {
    void onProgress(String devId, int progress);
    void onResultStatus(String devId, SweeperFileDownloadEnum status);
}
