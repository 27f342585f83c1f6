// Stand-in for com.calverex.sdk.home.HomeListParseTask, a task of the cloud IoT SDK (not published), written from its callers: turns a
// home's detail answer into its HomeBean on the SDK's single background thread and tells the callback (an error goes to onError).
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class HomeListParseTask {
    private final ThingListDataBean listDataBean;
    private final TaskCallback<HomeBean> callback;

    public HomeListParseTask(ThingListDataBean listDataBean, Boolean isSecondarySuccess, TaskCallback<HomeBean> callback) {
        this.listDataBean = listDataBean;
        this.callback = callback;
    }

    public void execute() {
        ThingExecutor.getInstance().executeSingleThread(() -> {
            try {
                callback.onCallBack(HomeBeanParser.parse(listDataBean.getHomeResponseBean()));
            } catch (Exception e) {
                callback.onError(e);
            }
            callback.onComplete();
        });
    }
}
