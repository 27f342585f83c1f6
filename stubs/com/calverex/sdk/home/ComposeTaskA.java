// Stand-in for com.calverex.sdk.home.ComposeTaskA, a task of the cloud IoT SDK (not published), written from its caller
// (HomeCacheModel.composeHomeDetail) and its sibling HomeDeviceListComposeRequest: runs a home's detail, secondary and product requests
// on one latch, waits for them (30 s at most), then caches the detail and has the cache model parse it for the callback; with no detail
// answer the callback hears 10011 on the main thread.
package com.calverex.sdk.home;

import android.os.Handler;
import android.os.Looper;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class ComposeTaskA implements Runnable {
    private final CountDownLatch latch;
    private final long homeId;
    private final List<Runnable> tasks;
    private HomeCacheModel cacheModel;
    private BooleanResultCallback<HomeBean> callback;

    private ComposeTaskA(CountDownLatch latch, long homeId, List<Runnable> tasks) {
        this.latch = latch;
        this.homeId = homeId;
        this.tasks = tasks;
    }

    public void setCacheModel(HomeCacheModel cacheModel) { this.cacheModel = cacheModel; }

    public void setCallback(BooleanResultCallback<HomeBean> callback) { this.callback = callback; }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        ThingListDataBean detail = null;
        ThingSecondaryListDataBean secondary = null;
        try {
            for (Runnable task : tasks) task.run();
            latch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return;
        }
        for (Runnable task : tasks) {
            if (task instanceof DeviceSecondaryListRequest) secondary = ((DeviceSecondaryListRequest) task).getResult();
            else if (task instanceof Supplier) detail = ((Supplier<ThingListDataBean>) task).get();
        }
        if (detail == null) {
            new Handler(Looper.getMainLooper()).post(() -> HomeCacheModel.reportDataError(callback));
        } else if (cacheModel != null) {
            cacheModel.saveHomeDataLocalCompat(homeId, detail, secondary);
            cacheModel.parseHomeDataCompat(detail, secondary, callback);
        }
    }

    public static class Builder {
        private final CountDownLatch latch;
        private final List<Runnable> tasks = new ArrayList<>();

        public Builder(CountDownLatch latch) { this.latch = latch; }

        public Builder add(Runnable task) {
            if (task != null) {
                tasks.add(task);
                if (task instanceof BaseRequest) ((BaseRequest) task).setLatch(latch);
            }
            return this;
        }

        public ComposeTaskA build(long homeId) { return new ComposeTaskA(latch, homeId, tasks); }
    }
}
