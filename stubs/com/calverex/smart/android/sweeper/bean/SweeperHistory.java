// Stand-in for com.calverex.smart.android.sweeper.bean.SweeperHistory, a class of the cloud IoT SDK (not published): one page of the
// sweeper's cloud records; holds what is set on it.
package com.calverex.smart.android.sweeper.bean;

import java.util.List;

public class SweeperHistory {
    private List<SweeperHistoryBean> datas;

    public List<SweeperHistoryBean> getDatas() { return datas; }
    public void setDatas(List<SweeperHistoryBean> datas) { this.datas = datas; }
}
