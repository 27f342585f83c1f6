// Stand-in for com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults. The steps sort the days, but no caller names a day's
// fields: all days rank equal, so a sort keeps the cloud's order.
package com.calverex.smart.camera.middleware.cloud.bean;

public class CloudDayBean implements Comparable<CloudDayBean> {
    @Override
    public int compareTo(CloudDayBean other) {
        return 0;
    }
}
