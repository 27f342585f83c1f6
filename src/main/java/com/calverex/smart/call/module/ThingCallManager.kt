/*
 * Keeps track of call sessions, and allows only one active call at a time, for both outgoing and
 * incoming calls. A provider context is looked up by bizType and then by category, and it is used
 * to build a call unit. That unit is held weakly in callUnitMap, keyed by session id, until the UI
 * reports launch success. At that point the unit becomes the single current unit in callUnitRef,
 * and its session id is recorded as consumed. While a current unit exists, new calls are answered
 * with BUSY: a reject event is sent, the current UI is told to cancel, and the new unit is
 * destroyed.
 */
package com.calverex.smart.call.module

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallType
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.unit.ICallUnitListener
import com.calverex.smart.call.module.api.unit.IThingCallUnit
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.api.util.ThingCallModuleUtil
import com.calverex.smart.call.module.bean.ProviderContext
import com.calverex.smart.call.module.unit.AbsThingCallUnit
import com.calverex.smart.call.module.unit.ThingCallUnitIn
import com.calverex.smart.call.module.unit.ThingCallUnitOut
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * The object passes itself as the listener of every unit it creates, so unit lifecycle events come
 * back to these overrides.
 */
internal object ThingCallManager : ICallUnitListener {

    private val TAG = ThingCallManager::class.java.simpleName

    /**
     * Keyed by the string given to registerCallModuleProvider, and a later registration with the
     * same key replaces the earlier one.
     */
    private val providerMap = Collections.synchronizedMap(
        mutableMapOf<String, ProviderContext>()
    )

    /**
     * Holds the one current unit, and null means idle; it is claimed only through
     * compareAndSet(null, ...).
     */
    private var callUnitRef = AtomicReference<IThingCallUnit>()

    /**
     * Session ids are only added here and never removed, so receiveCall turns away a repeated
     * session id for as long as this object lives.
     */
    private var consumedSessionSet = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Holds pending units between launching the UI and launchUISuccess. Because the reference is
     * weak, an entry can read as null, which makes the later compareAndSet(null, null) leave the
     * manager idle.
     */
    private val callUnitMap = Collections.synchronizedMap(mutableMapOf<String, WeakReference<IThingCallUnit>>())


    private fun checkSessionHasConsumed(sessionId: String) = consumedSessionSet.contains(sessionId)

    /**
     * If nothing is current, the pending unit for this session is adopted and the interface is not
     * attached. Otherwise the interface is added to whichever unit is current, even when its
     * session differs from call.sessionId.
     */
    override fun addCallInterface(call: ThingCall,callInterface: ICallInterface?) {
        val callUnit = callUnitMap[call.sessionId]?.get()
        // Adopt the pending unit when no call is active, otherwise attach to the active one
        while (true) {
            if (callUnitRef.compareAndSet(null, callUnit)) {
                break
            }
            // The loop only retries when the current unit was cleared between the failed
            // compareAndSet and this read.
            if (callUnitRef.get() == null) {
                continue
            } else {
                L.i(TAG, "addCallInterface callInterface")
                (callUnitRef.get() ?: continue).addCallInterface(callInterface)
                return
            }
        }
    }

    override fun callUnitHasBeenDisposed(callUnit: AbsThingCallUnit) {
        L.i(TAG, "callUnitHasBeenDisposed call:${callUnit.call}")
        val sessionId = callUnit.sessionId
        // Only the unit that is actually current clears callUnitRef, so disposing a unit that
        // never became current leaves the active call in place.
        if(sessionId == callUnitRef.get()?.sessionId){
            callUnitRef.set(null)
        }else{
            L.w(TAG,"sessionId does not match!")
        }
        callUnitMap.remove(callUnit.call.sessionId)
    }

    /**
     * Null means no call is active; the service's canLaunchCall and isCalling depend on this.
     */
    fun getCurCallUnit() = callUnitRef.get()

    fun getProviderContext(category: String) = providerMap[category]

    /**
     * The timeout is in milliseconds relative to now, so the service layer multiplies seconds by
     * 1000 before calling.
     */
    fun launchCall(
        targetId: String,
        type: ThingCallType,
        timeout: Long,
        extra: Map<String, Any?>,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        L.i(TAG, "launchCall targetId:$targetId")
        // The relative timeout becomes an absolute deadline, for example now = 1,000,000 ms plus
        // timeout 30,000 gives timeOut 1,030,000.
        var finalTimeOut = ThingCallModuleUtil.currentTimeMillis() + timeout
        val bizType = extra["bizType"] as? String ?: ""
        val category = extra["category"] as? String ?: ""
        // A non-empty bizType wins when it is registered. For example, with bizType unregistered
        // and category registered, the category provider is used.
        val providerContext = if (bizType.isNotEmpty()) {
            getProviderContext(bizType) ?: getProviderContext(category)
        } else {
            getProviderContext(category)
        }
        if (providerContext != null) {
            // The sessionId is the uid followed by the current time; this is the key used in
            // callUnitMap and in consumedSessionSet.
            val call = ThingCall(
                senderId = ThingCallModuleUtil.getAppDeviceId(),
                type = type,
                senderUid = ThingCallModuleUtil.getUid(),
                recipientUid = targetId,
                sessionId = "${ThingCallModuleUtil.getUid()}${ThingCallModuleUtil.currentTime()}",
                timeOut = finalTimeOut,
                extra = extra,
                isSender = true
            )
            L.d(TAG, "launchCall call:$call")

            val connection = ThingCallUnitOut(
                call,
                providerContext.getMessageHandlerProvider().messageHandler(call),
                listener = this
            )
            // The new unit is only stored as pending here; it becomes current later, in
            // launchUISuccess.
            if (callUnitRef.get() == null) {
                connection.launchCallUI(
                    providerContext.getInterfaceProvider(),
                    {
                        success.invoke()
                    },
                    {
                        failure.invoke(it)
                    }
                )
                // The unit is stored after launchCallUI returns, and launchUISuccess later finds
                // it by session id.
                callUnitMap[call.sessionId] = WeakReference(connection)
            } else {
                L.e(TAG, "launchCall fail last call has not finish sessionId: ${callUnitRef.get()?.sessionId}")
                // On the busy path the reject results are ignored, the current UI gets callCancel
                // for the new call, the new unit is destroyed, and the caller receives BUSY.
                connection.messageHandler.sendRejectEvent(call, {
                    //走接口成功失败要么也没用不管了
                }, { errorCode: ThingCallError ->
                    //不做处理
                })
                getCurCallUnit()?.callInterface?.callCancel(call)
                connection.destroy()
                failure.invoke(ThingCallError.BUSY)
            }
        } else {
            L.e(TAG, "providerContext is null")
            // When neither key has a registered provider, no unit is built.
            failure.invoke(ThingCallError.GENERAL)
        }
    }

    /**
     * Makes the pending unit current, attaches the interface and records the session as consumed.
     * If another unit is already current, it only logs. In both cases the pending entry is dropped
     * afterwards.
     */
    override fun launchUISuccess(call: ThingCall,callInterface: ICallInterface?) {
        L.i(TAG, "launchUISuccess call:$call")
        val callUnit = callUnitMap[call.sessionId]?.get()
        while (true) {
            if (callUnitRef.compareAndSet(null, callUnit)) {
                callUnit?.callInterface = callInterface
                callUnit?.launchUISuccess()
                consumedSessionSet.add(call.sessionId)
                break
            }
            if (callUnitRef.get() != null) {
                L.e(TAG, "callUnitRef is not null")
                break
            } else {
                continue
            }
        }
        callUnitMap.remove(call.sessionId)
    }

    /**
     * This is the incoming side. A UI launch failure is only logged, and when no provider is found
     * neither callback is invoked.
     */
    fun receiveCall(call: ThingCall, success: (() -> Unit)?, failure: ((ThingCallError) -> Unit)?) {
        // A session that already reached launchUISuccess cannot be received again.
        if (checkSessionHasConsumed(call.sessionId)) {
            L.w(TAG, "receiveCall sessionId has been consumed")
            failure?.invoke(ThingCallError.ALREADY_ANSWERED)
            return
        }

        val bizType = call.bizType ?: ""
        val category = call.category ?: ""

        val providerContext = if (bizType.isNotEmpty()) {
            getProviderContext(bizType) ?: getProviderContext(category)
        } else {
            getProviderContext(category)
        }

        L.i(TAG, "receiveCall call:$call providerContext:$providerContext")
        if (providerContext != null) {
            val connection = ThingCallUnitIn(
                call,
                providerContext.getMessageHandlerProvider().messageHandler(call),
                listener = this
            )
            // The same pending-unit step as in launchCall; the unit becomes current only after
            // launchUISuccess.
            if(callUnitRef.get() == null){
                connection.launchCallUI(
                    providerContext.getInterfaceProvider(),
                    {
                        L.d(TAG, "receiveCall success")
                        success?.invoke()
                    },
                    {
                        L.d(TAG, "receiveCall failed:${it.name}")
                    }
                )
                callUnitMap[call.sessionId] = WeakReference(connection)
            }else{
                // BUSY is reported before the current UI is cancelled and the reject event is
                // sent.
                failure?.invoke(ThingCallError.BUSY)
                getCurCallUnit()?.callInterface?.callCancel(call)
                L.d(TAG, "receiveCall failed callUnitRef not null")
                connection.messageHandler.sendRejectEvent(call, {
                    //走接口成功失败要么也没用不管了
                }, { errorCode: ThingCallError ->
                    //走接口成功失败要么也没用不管了
                })
                connection.destroy()
            }
        }
    }

    /**
     * Registering under a key that already exists overwrites the previous context.
     */
    fun registerCallModuleProvider(category: String, providerContext: ProviderContext) {
        L.d(TAG, "registerCallModuleProvider category:$category providerContext:$providerContext")
        providerMap[category] = providerContext
    }

    /**
     * Mirrors addCallInterface. If nothing is current, the pending unit is adopted and nothing is
     * removed; otherwise the interface is detached from the current unit.
     */
    override fun removeCallInterface(call: ThingCall, callInterface: ICallInterface?) {
        val callUnit = callUnitMap[call.sessionId]?.get()
        // Adopt the pending unit when no call is active, otherwise detach from the active one
        while (true) {
            if (callUnitRef.compareAndSet(null, callUnit)) {
                break
            }
            if (callUnitRef.get() == null) {
                continue
            } else {
                L.i(TAG, "removeCallInterface callInterface")
                (callUnitRef.get() ?: continue).removeCallInterface(callInterface)
                return
            }
        }
    }
}
