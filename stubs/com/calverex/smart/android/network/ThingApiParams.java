// Stand-in for com.calverex.smart.android.network.ThingApiParams, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls. A cloud request's name, version and body; holds what is set on it.
package com.calverex.smart.android.network;

import java.util.LinkedHashMap;
import java.util.Map;

public class ThingApiParams {
    private String apiName;
    private String apiVersion;
    private final Map<String, Object> postData = new LinkedHashMap<>();
    private boolean sessionRequire;
    private long gid;

    public ThingApiParams() { }

    public ThingApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void putPostData(String key, Object value) { postData.put(key, value); }

    /** Puts every field of the object into the body. */
    public void setPostData(com.alibaba.fastjson.JSONObject data) {
        if (data != null) data.forEach(this::putPostData);
    }
    public void setSessionRequire(boolean sessionRequire) { this.sessionRequire = sessionRequire; }
    public void setGid(long gid) { this.gid = gid; }

    public String getApiName() { return apiName; }
    public String getApiVersion() { return apiVersion; }
    public Map<String, Object> getPostData() { return postData; }
    public long getGid() { return gid; }
}
