// Stand-in for com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.cloud.bean;

/** One recorded piece of the cloud timeline: its media prefix, start and end times, segment size, and the keys to read it. */
public class TimePieceBean {
    private int prefix;
    private int startTime;
    private int endTime;
    private int segmentSize;
    private String authorityJson;
    private String encrypt;

    public int getPrefix() { return prefix; }
    public void setPrefix(int prefix) { this.prefix = prefix; }
    public int getStartTime() { return startTime; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public int getEndTime() { return endTime; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
    public int getSegmentSize() { return segmentSize; }
    public void setSegmentSize(int segmentSize) { this.segmentSize = segmentSize; }
    public String getAuthorityJson() { return authorityJson; }
    public void setAuthorityJson(String authorityJson) { this.authorityJson = authorityJson; }
    public String getEncrypt() { return encrypt; }
    public void setEncrypt(String encrypt) { this.encrypt = encrypt; }
}
