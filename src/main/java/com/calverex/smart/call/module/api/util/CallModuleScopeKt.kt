/*
 * Builds the single-thread pool, dispatcher and coroutine scope that call module work runs on.
 */
@file:JvmName("CallModuleScopeKt")

package com.calverex.smart.call.module.api.util

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Threads of the call module carry its name.
 */
fun createThread(runnable: Runnable): Thread = Thread(runnable, "CallModuleThread")

/**
 * One core and one maximum thread with an unbounded queue run tasks one at a time in submission
 * order.
 */
private val CallModulePool = ThreadPoolExecutor(
    1,
    1,
    10,
    TimeUnit.SECONDS,
    LinkedBlockingQueue(),
    ThreadFactory { runnable -> Thread(runnable, "CallModuleThread") }
)

val CALL_MODULE by lazy {
    CallModulePool.asCoroutineDispatcher()
}

/**
 * SupervisorJob stops one failed child coroutine from cancelling the scope or its siblings.
 */
val callModuleScope = CoroutineScope(SupervisorJob().plus(CALL_MODULE))
