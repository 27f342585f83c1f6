// Stand-in for com.calverex.smart.p2p.ThreadPoolResultListener of the cloud IoT SDK (not published): hands a request's
// result to the wrapped listener on the P2P builder's thread pool.
package com.calverex.smart.p2p;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import java.util.concurrent.Executor;

public class ThreadPoolResultListener implements Business.ResultListener<JSONObject> {
    private final Executor pool;
    private final Business.ResultListener<JSONObject> listener;

    public ThreadPoolResultListener(Business business, Executor pool, Business.ResultListener<JSONObject> listener) {
        this.pool = pool;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BusinessResponse response, JSONObject result, String apiName) {
        pool.execute(() -> listener.onSuccess(response, result, apiName));
    }

    @Override
    public void onFailure(BusinessResponse response, JSONObject result, String apiName) {
        pool.execute(() -> listener.onFailure(response, result, apiName));
    }
}
