/*
 * Holds fabric-related attributes of one device as it moves between pipeline steps. These are the
 * commissioning window state, the SSID name, how many fabrics are supported and used, the list of
 * operational fabric entries, one selected entry, and the current fabric index, product id and
 * vendor id. Each setter stores its argument as given and each getter returns it, with no checks
 * or derived values, so any consistency between fields is up to whoever fills the bean.
 */
package com.calverex.sdk.matter.presenter.pipeline.bean;

import com.calverex.smart.sdk.bean.OperationalFabricInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class MatterFabricAttributeBean implements Serializable {
    private boolean isMultiModeDev;
    private boolean windowStatus;
    private String ssidName;
    /**
     * Both counts start at 0 and are set independently; nothing here keeps the used count at or
     * below the supported count.
     */
    private int supportedFabrics = 0;
    private int supportedFabricsUsed = 0;
    /**
     * Stored and returned by reference, so a caller that changes the returned list changes the
     * bean's contents; it stays null until set.
     */
    private ArrayList<OperationalFabricInfo> fabricInfoList;
    /**
     * The field shares its type's name, so inside this class a bare OperationalFabricInfo in an
     * expression resolves to this field, not the type; that is why the setter can assign to it
     * without this.
     */
    private OperationalFabricInfo OperationalFabricInfo;
    /**
     * These three are boxed and stay null until set, so unboxing one into an int throws
     * NullPointerException.
     */
    private Integer currentFabricIndex;
    private Integer currentProductId;
    private Integer currentDevVendorId;

    public Integer getCurrentDevVendorId() {
        return currentDevVendorId;
    }

    public Integer getCurrentFabricIndex() {
        return currentFabricIndex;
    }

    public Integer getCurrentProductId() {
        return currentProductId;
    }

    public ArrayList<OperationalFabricInfo> getFabricInfoList() {
        return fabricInfoList;
    }

    public OperationalFabricInfo getOperationalFabricInfo() {
        return OperationalFabricInfo;
    }

    public String getSsidName() {
        return ssidName;
    }

    public int getSupportedFabrics() {
        return supportedFabrics;
    }

    public int getSupportedFabricsUsed() {
        return supportedFabricsUsed;
    }

    public boolean isMultiModeDev() {
        return isMultiModeDev;
    }

    public boolean isWindowStatus() {
        return windowStatus;
    }

    public void setCurrentDevVendorId(Integer currentDevVendorId) {
        this.currentDevVendorId = currentDevVendorId;
    }

    public void setCurrentFabricIndex(Integer currentFabricIndex) {
        this.currentFabricIndex = currentFabricIndex;
    }

    public void setCurrentProductId(Integer currentProductId) {
        this.currentProductId = currentProductId;
    }

    public void setFabricInfoList(ArrayList<OperationalFabricInfo> fabricInfoList) {
        this.fabricInfoList = fabricInfoList;
    }

    public void setMultiModeDev(boolean multiModeDev) {
        isMultiModeDev = multiModeDev;
    }

    public void setOperationalFabricInfo(OperationalFabricInfo operationalFabricInfo) {
        OperationalFabricInfo = operationalFabricInfo;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }

    public void setSupportedFabrics(int supportedFabrics) {
        this.supportedFabrics = supportedFabrics;
    }

    public void setSupportedFabricsUsed(int supportedFabricsUsed) {
        this.supportedFabricsUsed = supportedFabricsUsed;
    }

    public void setWindowStatus(boolean windowStatus) {
        this.windowStatus = windowStatus;
    }

    /**
     * The string covers every field except currentProductId and currentDevVendorId.
     */
    @Override
    public String toString() {
        return "MatterCommissioningWindowBean{" +
                "isMultiModeDev=" + isMultiModeDev +
                ", windowStatus=" + windowStatus +
                ", ssidName='" + ssidName + '\'' +
                ", supportedFabrics=" + supportedFabrics +
                ", supportedFabricsUsed=" + supportedFabricsUsed +
                ", fabricInfoList=" + fabricInfoList +
                ", OperationalFabricInfo=" + OperationalFabricInfo +
                ", currentFabricIndex=" + currentFabricIndex +
                '}';
    }
}
