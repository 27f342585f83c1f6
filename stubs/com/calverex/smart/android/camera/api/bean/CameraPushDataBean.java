// Stand-in for com.calverex.smart.android.camera.api.bean.CameraPushDataBean, the camera SDK's doorbell push (protocol 43) bean
// (not published): holds what is set on it.
package com.calverex.smart.android.camera.api.bean;

import java.util.Map;

public class CameraPushDataBean {
    public String devId;
    public String cid;
    public String etype;
    public String edata;
    public long timestamp;
    public Map<String, Object> ext;
    private Long dataTimestamp;

    public Long getDataTimestamp() { return dataTimestamp; }
    public void setDataTimestamp(Long dataTimestamp) { this.dataTimestamp = dataTimestamp; }
}
