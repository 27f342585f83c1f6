// Stand-in for com.calverex.sdk.home.bean.ThingRelationListDataBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home.bean;

public class ThingRelationListDataBean {
    public Object getDeviceSortResponseBeanList() { return null; }
    public CharSequence getRelation() { return null; }
}
