/*
 * Session record with user, device, version and test cycle identity plus a start time. New
 * instances begin unfinished, and the type is SESSION with weight 0.
 */
package com.norvavo.android.model;

public class SessionModel extends BaseModel {
    public String sessionId;
    public String userId;
    public String appVersion;
    public String deviceId;
    public boolean finished;
    public long startedAt;
    public String sessionKey;
    public long testCycleId;
    public String testCycleName;

    public SessionModel() {
        super();
        this.finished = false;
    }

    @Override
    public final Type getType() {
        return Type.SESSION;
    }
}
