/*
 * Serializes robot commands through one background daemon thread. enqueueRequest gives each
 * request an increasing order value from an atomic counter and puts it in a priority queue, and
 * the runner thread takes requests one at a time and passes each to sendCommand. The constructor
 * builds the HTTP client with a logging interceptor at level NONE and a dispatcher limited to one
 * request, then starts the thread, so requests can be queued as soon as the object exists. dispose
 * stops the loop and resets the counter.
 */
package cc.branerex.robartsdk2.internal.base

import android.util.Log
import cc.branerex.robartsdk2.configuration.BaseHostConfiguration
import cc.branerex.robartsdk2.configuration.BaseRobotConfiguration
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

abstract class AbstractQueueRobotConnection<T : BaseHostConfiguration>(configuration: BaseRobotConfiguration<T, *>) :
    AbstractRobotConnection<T>() {

    /**
     * Source of the order values: getAndIncrement hands out 0, 1, 2 and so on to concurrent
     * callers without repeats, and dispose sets it back to 0.
     */
    private val requestCounter = AtomicInteger(0)
    private val queueLock = Any()
    private val runner: Runner? = Runner()
    private var thread: Thread? = null

    init {
        this.hostConfiguration = configuration.hostConfiguration
        this.timeout = configuration.port ?: 0

        loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor!!.level = HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient.Builder()
        builder.addInterceptor(loggingInterceptor!!)
        this.httpClient = builder.build()
        // requests are sent one at a time
        httpClient?.dispatcher?.maxRequests = 1

        this.setTimeout(14000L)

        // As a daemon thread it does not keep the process alive on its own, and its name carries
        // the host configuration for log output.
        thread = Thread(runner, "HttpRequestQueue to $hostConfiguration").also { it.isDaemon = true }
        thread!!.start()
    }

    fun enqueueRequest(request: BaseCommandRequest<*>?) {
        synchronized(queueLock) {
            if (request == null) {
                // A null request is refused with IllegalArgumentException, and the lock is
                // released as the exception leaves the synchronized block.
                throw IllegalArgumentException()
            }
            if (runner != null) {
                val requestBuilder = request.newBuilder()
                // The object put in the queue is the one built from the request's builder with the
                // next counter value set as its order.
                requestBuilder.setOrder(requestCounter.getAndIncrement())
                runner.requestQueue.offer(requestBuilder.build())
            }
        }
    }

    public override fun dispose() {
        if (thread != null) {
            try {
                requestCounter.set(0)
                // Interrupting the thread wakes a blocked take() so the loop can exit.
                runner!!.running = false
                thread!!.interrupt()
                thread = null
            } catch (e: Exception) {
                Log.e("AbstractQueueRobotConnection", "exception in releasing the reources:$e")
            }
        }
    }

    private inner class Runner : Runnable {
        internal val requestQueue: PriorityBlockingQueue<BaseCommandRequest<*>>

        @Volatile
        internal var running: Boolean = false
        private val sendPermit: Semaphore

        init {
            this.requestQueue = PriorityBlockingQueue<BaseCommandRequest<*>>()
            this.running = true
            this.sendPermit = Semaphore(1)
        }

        @Synchronized
        override fun run() {
            while (running) {
                try {
                    // take blocks until a request is available, and the queue's priority ordering
                    // decides which waiting request comes out first.
                    val request = requestQueue.take()

                    // The permit is released whether sendCommand returns normally or throws.
                    sendPermit.acquire()
                    try {
                        sendCommand(request)
                    } finally {
                        sendPermit.release()
                    }
                } catch (e: Exception) {
                    // Any failure, including the InterruptedException that dispose causes, is
                    // logged here and the loop goes back to check running, so one failed request
                    // does not stop later ones.
                    Log.e("AbstractQueueRobotConnection", "Error doing request", e)
                }

            }

        }
    }
}
