/*
 * Hands each request task to the thread pool from the P2P builder, and falls back to the default
 * Business execution when that pool is null.
 */
package com.calverex.smart.p2p;

import com.calverex.smart.android.network.Business;

import java.util.concurrent.Executor;

/**
 * @Description: p2p自定义Business
 */
public class ExecutorBusiness extends Business {
    @Override
    public void runRequestTask(Runnable runnable) {
        Executor threadPool = ThingP2PSdk.getP2PBuilder().getThreadPool();
        if (threadPool != null) {
            threadPool.execute(runnable);
        } else {
            super.runRequestTask(runnable);
        }
    }
}
