/*
 * Exposes one home's device business property beans. Synchronous reads and clear go to the shared
 * DeviceBizPropMemoryCache for this homeId, while the asynchronous list fetch goes through a
 * HomeCacheModel created per instance. onDestroy releases that loader first and then drops the
 * home's cached entries.
 */
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.api.IThingHomePatch;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.ThingBaseSdk;

import java.util.List;

/**
 * Implementation of {@link IThingHomePatch} for home-level device patches.
 * Provides access to cached device business property beans.
 */
class HomePatchImpl implements IThingHomePatch {

    private static final String TAG = "ThingHomePatch";
    private final long homeId;
    private HomeCacheModel loader;

    /**
     * A zero homeId throws before the loader is created.
     */
    HomePatchImpl(long homeId) {
        this.homeId = homeId;
        if (homeId == 0) {
            throw new RuntimeException("homeId can't be 0");
        }
        loader = new HomeCacheModel(ThingBaseSdk.getApplication());
    }



    @Override
    public void clear() {
        DeviceBizPropMemoryCache.getInstance().clearHome(homeId);
    }

    /**
     * Null when the home or devId is not cached, or devId is null or empty.
     */
    @Override
    public DeviceBizPropBean getDeviceBizProp(String devId) {
        return DeviceBizPropMemoryCache.getInstance().getDevice(homeId, devId);
    }

    @Override
    public void onDestroy() {
        loader.onDestroy();
        clear();
    }

    @Override
    public void getDeviceBizPropList(IThingResultCallback<List<DeviceBizPropBean>> callback) {
        loader.fetchDeviceBizPropList(homeId, callback);
    }

    /**
     * The cache's live list for this home, or null before any put.
     */
    @Override
    public List<DeviceBizPropBean> getDeviceBizPropList() {
        return DeviceBizPropMemoryCache.getInstance().getBeanList(homeId);
    }
}
