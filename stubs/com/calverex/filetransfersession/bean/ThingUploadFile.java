// Stand-in for com.calverex.filetransfersession.bean.ThingUploadFile, a bean of the cloud IoT SDK (not published): only the members the
// project's files use, written from those uses.
package com.calverex.filetransfersession.bean;

public class ThingUploadFile {
    private String albumName;
    private String filePath;
    private String extData;

    public String getAlbumName() { return albumName; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getExtData() { return extData; }
    public void setExtData(String extData) { this.extData = extData; }
}
