// Stand-in for com.calverex.sdk.home.bean.ThingRelationListDataBean, a class of the cloud IoT SDK (not published): a home's relation
// answer (its sort list and relation JSON); holds what is set.
package com.calverex.sdk.home.bean;

import java.util.List;

public class ThingRelationListDataBean {
    private List<DeviceSortResponseBean> deviceSortResponseBeanList;
    private String relation;

    public List<DeviceSortResponseBean> getDeviceSortResponseBeanList() { return deviceSortResponseBeanList; }
    public void setDeviceSortResponseBeanList(List<DeviceSortResponseBean> list) { this.deviceSortResponseBeanList = list; }
    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }
}
