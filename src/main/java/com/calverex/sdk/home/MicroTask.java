package com.calverex.sdk.home;

import com.calverex.smart.android.common.utils.L;

import java.util.concurrent.CountDownLatch;

/**
 * {@link MicroTaskScheduler} 队列中的单元：持有 {@link Runnable} 与可选的 {@link CountDownLatch}，
 * 在调度器线程池中执行业务逻辑并在完成后递减 latch，通知 {@link MicroTaskScheduler#start()} 汇总。
 */
public class MicroTask implements Runnable {

    public Runnable task;

    public String name = "";

    public CountDownLatch latch;
    public static final String LOG_TAG = "MicroTask";

    public void setName(String name) {
	this.name = name;
    }

    public void setLatch(CountDownLatch latch) {
	this.latch = latch;
    }

    public MicroTask(Runnable task) {
	this.task = task;
    }

    public MicroTask(Runnable task, CountDownLatch latch) {
	this.task = task;
	this.latch = latch;
    }

    @Override
    public void run() {
	L.d(LOG_TAG, name + ":run");
	// countDown below runs whether task.run returns normally or throws.
	try {
	    task.run();
	} finally {
	    // The latch is read once into a local, so setLatch during run cannot split the null check from
	    // the countDown.
	    CountDownLatch current = latch;
	    if (current != null) {
		current.countDown();
	    }
	}
    }

}
