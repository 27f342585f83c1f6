// Stand-in for com.calverex.smart.optimus.sweeper.sdk.presenter.ThingSweeperKit, a class of the cloud IoT SDK (not published): the
// sweeper's cloud records and their files. The stand-in cloud holds no map record and no file: a device of the home
// gets its (empty) storage configuration and an empty record page; a record or file asked for answers through its
// callback's error (code ThingHomeSdk.NO_CLOUD_CODE), as does a device not in the home.
package com.calverex.smart.optimus.sweeper.sdk.presenter;

import com.calverex.smart.android.sweeper.IThingByteDataListener;
import com.calverex.smart.android.sweeper.IThingCloudConfigCallback;
import com.calverex.smart.android.sweeper.IThingSweeperNameUpdateCallback;
import com.calverex.smart.android.sweeper.bean.SweeperHistory;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public class ThingSweeperKit implements com.calverex.smart.optimus.sweeper.api.IThingSweeperKit {
    private static final ThingSweeperKit INSTANCE = new ThingSweeperKit();

    public static com.calverex.smart.optimus.sweeper.sdk.presenter.ThingSweeperKit getInstance() { return INSTANCE; }

    @Override
    public void initCloudConfig(String devId, IThingCloudConfigCallback callback) {
        if (ThingHomeSdk.getDataInstance().getDeviceBean(devId) == null) callback.onConfigError(ThingHomeSdk.NO_CLOUD_CODE, "no such device: " + devId);
        else callback.onConfigSuccess("");
    }

    @Override
    public void updateCloudConfig(String devId, IThingCloudConfigCallback callback) {
        initCloudConfig(devId, callback);
    }

    @Override
    public void getSweeperHistoryData(String devId, int limit, int offset, IThingResultCallback<SweeperHistory> callback) {
        callback.onSuccess(emptyPage());
    }

    @Override
    public void getSweeperMultiMapHistoryData(String devId, int limit, int offset, IThingResultCallback<? super SweeperHistory> callback) {
        callback.onSuccess(emptyPage());
    }

    private static SweeperHistory emptyPage() {
        SweeperHistory page = new SweeperHistory();
        page.setDatas(new java.util.ArrayList<>());
        return page;
    }

    @Override
    public void sweeperFileNameUpdateWithDevId(String devId, long recordId, String fileName, IThingSweeperNameUpdateCallback callback) {
        callback.onFailure(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE);
    }

    @Override
    public void getSweeperByteData(String bucket, String path, IThingByteDataListener listener) {
        listener.onFailure(Integer.parseInt(ThingHomeSdk.NO_CLOUD_CODE), ThingHomeSdk.NO_CLOUD_MESSAGE);
    }
}
