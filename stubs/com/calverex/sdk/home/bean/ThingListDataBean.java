// Stand-in for com.calverex.sdk.home.bean.ThingListDataBean, a class of the cloud IoT SDK (not published): a home's detail answer as the
// cloud gives it (and the v1 cache keeps it as JSON): the home, its products, devices, groups, meshes, shares, sort list and relations.
package com.calverex.sdk.home.bean;

import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.util.List;

public class ThingListDataBean {
    private HomeResponseBean homeResponseBean;
    private List<ProductBean> productBeen;
    private List<DeviceRespBean> deviceRespBeen;
    private List<DeviceRespBean> deviceRespShareList;
    private List<GroupRespBean> groupBeen;
    private List<GroupRespBean> groupRespShareList;
    private List<BlueMeshBean> meshBeen;
    private List<BlueMeshBean> sigMeshBeen;
    private List<BlueMeshBean> beacons;
    private String relation;
    private List<DeviceSortResponseBean> deviceSortResponseBeans;

    public HomeResponseBean getHomeResponseBean() { return homeResponseBean; }
    public void setHomeResponseBean(HomeResponseBean homeResponseBean) { this.homeResponseBean = homeResponseBean; }
    public List<ProductBean> getProductBeen() { return productBeen; }
    public void setProductBeen(List<ProductBean> list) { this.productBeen = list; }
    public List<DeviceRespBean> getDeviceRespBeen() { return deviceRespBeen; }
    public void setDeviceRespBeen(List<DeviceRespBean> list) { this.deviceRespBeen = list; }
    public List<DeviceRespBean> getDeviceRespShareList() { return deviceRespShareList; }
    public void setDeviceRespShareList(List<DeviceRespBean> list) { this.deviceRespShareList = list; }
    public List<GroupRespBean> getGroupBeen() { return groupBeen; }
    public void setGroupBeen(List<GroupRespBean> list) { this.groupBeen = list; }
    public List<GroupRespBean> getGroupRespShareList() { return groupRespShareList; }
    public void setGroupRespShareList(List<GroupRespBean> list) { this.groupRespShareList = list; }
    public List<BlueMeshBean> getMeshBeen() { return meshBeen; }
    public void setMeshBeen(List<BlueMeshBean> list) { this.meshBeen = list; }
    public List<BlueMeshBean> getSigMeshBeen() { return sigMeshBeen; }
    public void setSigMeshBeen(List<BlueMeshBean> list) { this.sigMeshBeen = list; }
    public List<BlueMeshBean> getBeacons() { return beacons; }
    public void setBeacons(List<BlueMeshBean> list) { this.beacons = list; }
    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }
    public List<DeviceSortResponseBean> getDeviceSortResponseBeans() { return deviceSortResponseBeans; }
    public void setDeviceSortResponseBeans(List<DeviceSortResponseBean> list) { this.deviceSortResponseBeans = list; }
}
