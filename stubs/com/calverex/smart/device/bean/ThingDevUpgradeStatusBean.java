// Stand-in for com.calverex.smart.device.bean.ThingDevUpgradeStatusBean, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.device.bean;

import com.calverex.smart.android.device.enums.FirmwareUpgradeEnum;

public class ThingDevUpgradeStatusBean {
    private FirmwareUpgradeEnum status;
    private int progress;
    private String errorCode;
    private String errorMsg;

    public FirmwareUpgradeEnum getStatus() { return status; }
    public void setStatus(FirmwareUpgradeEnum status) { this.status = status; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
}
