/*
 * Runs the device list and secondary list requests on the calling worker thread, then waits on a
 * latch shared with them for at most the configured timeout. The Builder hands that latch to each
 * request as it is added and picks the requests out by type when building. After the wait, success
 * is judged only by whether the device list request has a result, and this is checked even after a
 * timeout. A missing device list posts a failure to the callback on the main thread. A present one
 * is passed to a ThingExecutor single thread, where HomeCacheModel saves the secondary data and
 * reports the parsed home data.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Composer for the device list and secondary list requests.
 * <p>
 * The caller provides a latch shared with the underlying requests; this class waits on
 * that same latch reference with a configurable timeout (default 30s).
 * <p>
 * Provides a unified {@link Runnable} that:
 * <ol>
 *   <li>Runs both requests</li>
 *   <li>Waits on the shared latch with the configured timeout</li>
 *   <li>On success: hands secondary data and the device list to the loader</li>
 *   <li>On failure: notifies callback with error</li>
 * </ol>
 */
@SuppressLint("ThingCheckDestroy")
public class HomeDeviceListComposeRequest implements Runnable {

    private static final String TAG = "HomeDeviceListComposeRequest";

    /**
     * Always positive, because the Builder turns zero or negative values into the default.
     */
    private final long timeoutMs;
    private final long homeId;

    private final Handler mainHandler;

    @NonNull
    private CountDownLatch latch;

    @NonNull
    private DeviceListRequest deviceListRequest;

    @NonNull
    private DeviceSecondaryListRequest secondaryListRequest;

    private  HomeCacheModel deviceBizPropLoader;

    private BooleanResultCallback<Boolean> callback;

    private HomeDeviceListComposeRequest(@NonNull CountDownLatch latch, long homeId, long timeoutMs) {
        this.latch = latch;
        this.homeId = homeId;
        this.timeoutMs = timeoutMs;
        // Both branches bind the handler to the main looper, since the no-argument constructor
        // uses the current thread's looper, which here is the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainHandler = new Handler();
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void setCallback(BooleanResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    public void setDeviceBizPropLoader( HomeCacheModel deviceBizPropLoader) {
        this.deviceBizPropLoader = deviceBizPropLoader;
    }


    /**
     * Each request runs in its own try so an exception from the first still lets the second start.
     */
    @Override
    @WorkerThread
    public void run() {
        // run task
        try{
            deviceListRequest.run();
        } catch (Exception e){
            L.e(TAG, e.getMessage(), e);
        }

        try{
            secondaryListRequest.run();
        } catch (Exception e){
            L.e(TAG, e.getMessage(), e);
        }

        // A false return from await means the timeout passed before the latch reached zero; the
        // code continues and reads whatever results exist.
        try {
            // wait result
            boolean finished = latch.await(timeoutMs, TimeUnit.MILLISECONDS);

            L.i(TAG, "await result: " + finished + ", continue running...");

            ThingListDataBean listRes = deviceListRequest.getResult();
            ThingSecondaryListDataBean secondaryRes = secondaryListRequest.getResult();
            // Only the device list decides the outcome; a null secondary result is still passed on
            // in the success path.
            if (listRes == null) {
                // Without a callback a failure produces no notification at all.
                if (callback != null) {
                    // The error is read here, before posting, so the main-thread lambda reports
                    // this fixed value.
                    DeviceListRequest.DeviceListError result = deviceListRequest.getError();
                    //notify callback failed
                    mainHandler.post(() -> onDeviceListFailure(result));
                }

            } else {

                ThingExecutor.getInstance().executeSingleThread(() -> dispatchResult(secondaryRes, listRes));
            }

        } catch (InterruptedException e) {
            // When the wait is interrupted, only a log is written and the callback is not invoked.
            L.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Falls back to code "10011" and a generic message when the request recorded no error, e.g.
     * when the wait timed out before a failure callback.
     */
    private void onDeviceListFailure(DeviceListRequest.DeviceListError result) {
        callback.onFailure(null != result ? result.errCode : "10011",
                null != result ? result.errMsg : "get device list failure");
    }

    /**
     * Without a loader nothing is saved and the callback is never called.
     */
    private void dispatchResult(ThingSecondaryListDataBean secondaryRes, ThingListDataBean listRes) {

        // save secondary data
        if (deviceBizPropLoader != null) {
            deviceBizPropLoader.saveHomeDataToLocalCompat(homeId, secondaryRes);
            // notify callback with the parsed home data
            deviceBizPropLoader.notifyHomeDataParsed(listRes, secondaryRes, callback);
        }
    }

    public static class Builder {

        /**
         * 30 * 1000 ms, i.e. 30 seconds.
         */
        private static final long DEFAULT_TIMEOUT_MS = 30 * 1000L;

        private List<Runnable> tasks;

        private CountDownLatch latch;
        private long timeoutMs = DEFAULT_TIMEOUT_MS;

        public Builder(@NonNull  CountDownLatch latch) {
            this.latch = latch;
            this.tasks = new CopyOnWriteArrayList<>();
        }

        /**
         * The latch is attached when the task is added, so only this builder's latch is used. Null
         * tasks are ignored, and tasks of other types are stored but never used by build.
         */
        public Builder add(Runnable task) {
            if (null != task) {
                tasks.add(task);
                if (task instanceof  DeviceListRequest) {
                    ((DeviceListRequest) task).setLatch(latch);
                } else if (task instanceof DeviceSecondaryListRequest) {
                    ((DeviceSecondaryListRequest) task).setLatch(latch);
                }
            }

            return this;
        }

        public Builder setTimeout(long timeoutMs) {
            // Zero or negative values reset to the default, e.g. setTimeout(0) yields 30000 ms.
            this.timeoutMs = timeoutMs <= 0 ? DEFAULT_TIMEOUT_MS : timeoutMs;
            return this;
        }

        /**
         * If several tasks of the same type were added, the last one in add order is the one used.
         */
        public HomeDeviceListComposeRequest build(long homeId) {
            HomeDeviceListComposeRequest composeRequest =
                    new HomeDeviceListComposeRequest(this.latch, homeId, this.timeoutMs);
            for (Runnable task : tasks) {
                if (task instanceof  DeviceListRequest) {
                    composeRequest.deviceListRequest = (DeviceListRequest) task;
                } else if (task instanceof DeviceSecondaryListRequest) {
                    composeRequest.secondaryListRequest = (DeviceSecondaryListRequest) task;
                }
            }
            return composeRequest;
        }
    }
}
