/*
 * Download progress snapshot, returned by queryProgress and nested in SweeperDownloadBean.data.
 * rate and status are plain ints; the setters store any value without range checks.
 */
package com.calverex.smart.optimus.sweeper.api.bean;

public class SweeperProgressbean {

    private String deviceId;
    private long id;
    private int rate;
    private int status;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
