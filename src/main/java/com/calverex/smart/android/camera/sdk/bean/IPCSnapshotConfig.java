/*
 * Carries snapshot settings, a target folder, file name, mode, rotate mode and whether to save to
 * the album, through plain getters and setters.
 */
package com.calverex.smart.android.camera.sdk.bean;

/**
 * 截图配置
 */

public class IPCSnapshotConfig {
    /**
     * 文件路径:
     * 需要保存的字典路径，如：/mnt/sdcard/pic/ipc-default/
     */
    private String dictionary;
    private String fileName;
    /**
     * 截图模式：
     * */
    private int mode;
    /**
     * 旋转模式
     */
    private int rotateMode;

    /**
     * 是否保存到相册
     */
    private boolean saveToAlbum = true;

    public IPCSnapshotConfig() {
        // The default name is the current time in milliseconds followed by a whole number from 0
        // to 99 and then .jpg; for example, 1000 ms and a random value of 0.427 give 100042.jpg.
        this.fileName = String.valueOf(System.currentTimeMillis()) + (int) (Math.random() * 100) + ".jpg";
    }

    public String getDictionary() {
        return dictionary;
    }

    public void setDictionary(String dictionary) {
        this.dictionary = dictionary;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSaveToAlbum() {
        return saveToAlbum;
    }

    public void setSaveToAlbum(boolean saveToAlbum) {
        this.saveToAlbum = saveToAlbum;
    }

    public void setRotateMode(int rotateMode) {
        this.rotateMode = rotateMode;
    }

    public int getRotateMode() {
        return rotateMode;
    }

    /**
     * mode and rotateMode stay 0 unless set, and no range is checked on either.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
