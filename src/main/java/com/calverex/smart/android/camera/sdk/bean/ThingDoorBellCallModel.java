/*
 * Holds one doorbell call record (its type, device ID, message ID, time, answered and canceled
 * flags, an extra map and cid) through a no-argument constructor and plain getters and setters.
 */
package com.calverex.smart.android.camera.sdk.bean;

import java.util.Map;

public class ThingDoorBellCallModel {
    private String type;
    private String devId;
    private String messageId;
    /**
     * time is a long that stays 0 until set; the class does not fix its unit.
     */
    private long time;
    /**
     * The three flags are independent and all start false; nothing stops a call from being both
     * canceled and answered.
     */
    private boolean answeredBySelf;
    private boolean answeredByOther;
    private boolean canceled;
    /**
     * setExt keeps the caller's map reference, so later changes to that map show through getExt.
     */
    private Map<String, Object> ext;
    private String cid;

    public ThingDoorBellCallModel() {
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isAnsweredBySelf() {
        return answeredBySelf;
    }

    public void setAnsweredBySelf(boolean answeredBySelf) {
        this.answeredBySelf = answeredBySelf;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAnsweredByOther() {
        return answeredByOther;
    }

    public void setAnsweredByOther(boolean answeredByOther) {
        this.answeredByOther = answeredByOther;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public Map<String, Object> getExt() {
        return this.ext;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return this.cid;
    }

    @Override
    public String toString() {
        // The text covers every field except ext and cid, so two models that differ only in those
        // print the same.
        return "ThingDoorBellCallModel{" +
                "type='" + type + '\'' +
                ", devId='" + devId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", time=" + time +
                ", answeredBySelf=" + answeredBySelf +
                ", answeredByOther=" + answeredByOther +
                ", canceled=" + canceled +
                '}';
    }
}
