// Stand-in for com.calverex.sdk.hardware.pbqpqdq, a listener contract of the cloud IoT SDK (not published): the LAN
// hardware service (bdbdqdq) tells it of the devices it finds on the local network and of their online state.
package com.calverex.sdk.hardware;

import com.calverex.smart.android.hardware.bean.HgwBean;

import java.util.List;

public interface pbqpqdq {
    void onFind(List<HgwBean> hgwBeanList);
    void onDevUpdate(HgwBean bean, boolean isOnline);
}
