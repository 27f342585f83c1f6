// Stand-in for com.calverex.smart.android.base.ApiParams, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls. ThingApiParams with the business domain and client type ids.
package com.calverex.smart.android.base;

public class ApiParams extends com.calverex.smart.android.network.ThingApiParams {
    private String bizDM;
    private String ctId;

    public ApiParams(String apiName, String apiVersion) { super(apiName, apiVersion); }
    public ApiParams() {}

    public void setBizDM(String bizDM) { this.bizDM = bizDM; }
    public void setCtId(String ctId) { this.ctId = ctId; }
}
