/*
 * One downloadable file entry as listed by getFileList, either directly or inside
 * SweeperFileListPageBean.datas. Fields default to 0 or null until set.
 */
package com.calverex.smart.optimus.sweeper.api.bean;

import java.util.List;

public class SweeperFileListInfoBean {

    /**
     * A long like the audioId that confirmDownload takes, so getId() can be passed there to pick
     * this file.
     */
    private long id;
    private String desc;
    private String officialUrl;
    private String imgUrl;
    private String name;
    private String auditionUrl;
    /**
     * setRegion stores the given list itself; no copy is made.
     */
    private List<String> region ;
    private String extendData ;

    public List< String> getRegion() {
        return region;
    }

    public void setRegion(List< String> region) {
        this.region = region;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public void setAuditionUrl(String auditionUrl) {
        this.auditionUrl = auditionUrl;
    }
}
