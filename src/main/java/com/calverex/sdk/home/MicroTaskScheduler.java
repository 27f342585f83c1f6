package com.calverex.sdk.home;

import com.calverex.smart.android.common.utils.L;

import java.util.Collection;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 轻量并行任务调度器
 * <p>
 * 内部使用 {@link java.util.concurrent.ThreadPoolExecutor}（SynchronousQueue + 最大线程数），
 * 将通过 {@link #addTask(Runnable)} 加入的 {@link MicroTask} 同时提交执行；用
 * {@link java.util.concurrent.CountDownLatch} 等待全部完成。
 * </p>
 * <p>
 * 典型用法：{@code addTask(a).addTask(b); start();} 会阻塞当前线程直到全部子任务执行完毕。
 * </p>
 */
public class MicroTaskScheduler {


    public static final String LOG_TAG = "MicroTaskScheduler";

    public String name;

    public Queue<MicroTask> taskQueue;

    public CountDownLatch latch;

    public ExecutorService executor;

    /**
     * This default is read only by the constructor. Changing the field later has no effect unless
     * setQueueCapacity is called.
     */
    public int queueCapacity = 64;

    public boolean started = false;


    public static ThreadFactory createThreadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread result = new Thread(runnable, name);
                result.setDaemon(daemon);
                return result;
            }
        };
    }

    public MicroTaskScheduler() {
        this("");
    }

    public MicroTaskScheduler(String name) {
        this.name = name;
        taskQueue = new LinkedBlockingQueue<MicroTask>(queueCapacity);
        // Zero core threads, an unbounded maximum and a SynchronousQueue mean each execute reuses
        // an idle thread or starts a new one, so all tasks run in parallel. Idle threads end after
        // 60 seconds. Every thread is named "MicroTaskScheduler", not after this.name.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), createThreadFactory("MicroTaskScheduler", false));
    }

    /**
     * 设置 {@link #taskQueue} 容量（会替换为新的 {@link LinkedBlockingQueue}）
     *
     * @param capacity 队列长度
     */
    public void setQueueCapacity(int capacity) {
        queueCapacity = capacity;
        // This installs a new empty queue, so tasks added before this call are discarded.
        taskQueue = new LinkedBlockingQueue<MicroTask>(capacity);
    }

    /**
     * 替换底层执行器；当前执行器已释放（为 null）时忽略
     */
    public synchronized void setExecutor(ExecutorService executor) {
        // After release has set the executor to null, no new executor can be installed.
        if (this.executor == null)
            return;
        this.executor = executor;
    }

    /**
     * 将任务包装为 {@link MicroTask} 并 offer 到队列；
     * {@link #started} 为 true 时忽略；队列满时打日志且不 block
     */
    public MicroTaskScheduler addTask(Runnable task) {
        // While started is true, the task is not offered at all and nothing is logged.
        if (!started && !taskQueue.offer(new MicroTask(task))) {
            L.e(LOG_TAG, name + "  PoolTaskQueue is full");
        }
        return this;
    }

    /**
     * 阻塞：遍历队列把任务全部 execute 掉，然后 {@link CountDownLatch#await}。
     * 已在运行则忽略。
     */
    public synchronized void start() {
        if (started) {
            L.d(LOG_TAG, name + "isStarted return");
            return;
        }

        Collection<MicroTask> queue = taskQueue;
        if (queue == null || executor == null)
            return;

        started = true;
        int size = queue.size();
        L.d(LOG_TAG, name + "start task size :" + size);

        // The latch count is the queue size read above. Each start makes a new latch, so it waits
        // only for the tasks queued for this run.
        latch = new CountDownLatch(size);
        while (!taskQueue.isEmpty()) {
            MicroTask task = taskQueue.poll();
            task.setLatch(latch);
            executor.execute(task);
        }
        try {
            // If the calling thread is already interrupted, the await is skipped and start returns
            // without waiting.
            if (!Thread.currentThread().isInterrupted())
                latch.await();
            L.d(LOG_TAG, name + "finish");
        } catch (Exception ex) {
            L.e(LOG_TAG, name + "finish err:" + ex.getMessage());
            // Catching InterruptedException clears the interrupt flag, and this restores it for
            // callers.
            Thread.currentThread().interrupt();
        }
        started = false;
    }

    /**
     * 清空队列、关闭线程池并将内部引用置空；调度器不可再用
     */
    public void release() {
        taskQueue.clear();
        latch = null;
        executor.shutdown();
        executor = null;
        taskQueue = null;
        started = false;
    }
}
