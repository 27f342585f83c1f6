/*
 * Maps the integer download status codes 1, 2 and -1 to constants; to() scans values() for an
 * equal code and returns null when none matches.
 */
package com.calverex.smart.optimus.sweeper.api.enums;

public enum SweeperFileDownloadEnum {
    /**
     * 下载中
     */
    DOWNLOADING(1),
    /**
     * 下载成功
     */
    DOWNLOAD_SUCCESS(2),
    /**
     * 下载失败
     */
    DOWNLOAD_FAILED(-1);
    private int status;

    SweeperFileDownloadEnum(int status) {
        this.status = status;
    }

    public static SweeperFileDownloadEnum to(int type) {
        SweeperFileDownloadEnum[] allTypes = values();
        for (SweeperFileDownloadEnum typeEnum : allTypes) {
            if (typeEnum.status == type)
            {
                return typeEnum;
            }
        }
        return null;
    }

    public int getType() {
        return status;
    }

    /**
     * Changes the code on the shared constant itself, so every later to() and getType() call sees
     * the new value.
     */
    public void setType(int type) {
        this.status = type;
    }
}
