// Stand-in for com.calverex.filetransfersession.bean.ThingDownloadFile, a bean of the cloud IoT SDK (not published): only the members the
// project's files use, written from those uses.
package com.calverex.filetransfersession.bean;

public class ThingDownloadFile {
    private String albumName;
    private String filePath;
    private String jsonfiles;

    public String getAlbumName() { return albumName; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getJsonfiles() { return jsonfiles; }
    public void setJsonfiles(String jsonfiles) { this.jsonfiles = jsonfiles; }
}
