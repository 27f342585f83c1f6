// Stand-in for com.calverex.smart.android.sweeper.bean.SweeperHistoryBean, a class of the cloud IoT SDK (not published): one cloud
// record of the sweeper (its files in a storage bucket); holds what is set on it.
package com.calverex.smart.android.sweeper.bean;

public class SweeperHistoryBean {
    private int id;
    private long time;
    private String bucket = "";
    private String file = "";
    private String fileName;
    private String extend = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getBucket() { return bucket; }
    public void setBucket(String bucket) { this.bucket = bucket; }
    public String getFile() { return file; }
    public void setFile(String file) { this.file = file; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getExtend() { return extend; }
    public void setExtend(String extend) { this.extend = extend; }
}
