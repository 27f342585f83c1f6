// Stand-in for com.calverex.smart.android.network.http.BusinessResponse, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network.http;

public class BusinessResponse {
    public String errorCode;
    public String errorMsg;
    public String getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public String getResult() { return null; }
    public void setResult(String result) {  }
}
