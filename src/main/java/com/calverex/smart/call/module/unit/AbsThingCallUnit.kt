/*
 * Runs the signalling side of one call: on construction it registers a listener with the shared
 * message handler, keeps only events whose session id matches the call, and turns each one into a
 * target state on the call object that is pushed to every attached UI interface. UI callbacks come
 * back through interfaceListener, which sends ring, stop or answer signalling in reply. Only one
 * timer is pending at a time, and when it expires all interfaces are told. Subclasses supply TAG,
 * hangupClick and handling for answer, already-answered and ring events. destroy detaches
 * everything and reports the unit as disposed to its owner.
 */
package com.calverex.smart.call.module.unit

import com.calverex.smart.call.module.api.bean.EventMessage
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallEvent
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.call.module.api.message.ICallMessageHandler
import com.calverex.smart.call.module.api.message.ICallMessageHandlerListener
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.call.module.api.unit.ICallUnitListener
import com.calverex.smart.call.module.api.unit.IThingCallUnit
import com.calverex.smart.call.module.api.util.AnswerResponseTimer
import com.calverex.smart.call.module.api.util.HeartBeatTimer
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.api.util.Timer

abstract class AbsThingCallUnit(
    val call: ThingCall,
    val messageHandler: ICallMessageHandler,
    val listener: ICallUnitListener
): IThingCallUnit {

    /**
     * Set true on acceptClick and false on onViewDestroy; heartbeats are only answered while it is
     * true.
     */
    var isCalling = false

    /**
     * Extra UI interfaces besides callInterface; being a set, adding the same instance twice keeps
     * one entry, and null entries are allowed.
     */
    val callInterfaceList: MutableSet<ICallInterface?> =
        mutableSetOf()

    /**
     * The setter attaches interfaceListener before storing the value, so callbacks from the new
     * interface reach this unit.
     */
    override var callInterface: ICallInterface? = null
        set(value) {
            value?.setListener(interfaceListener)
            field = value
        }


    /**
     * 定时器，心跳发送成功后开启[HeartBeatTimer]
     * 接听时开启[AnswerResponseTimer]
     */
    var timer: Timer? = null

    override val sessionId: String
        get() = call.sessionId

    /**
     * Passed to each timer as its timeout callback; notifies the main interface and every listed
     * one, skipping nulls.
     */
    val timeout = {
        callInterface?.timeout()
        callInterfaceList.forEach {
            it?.timeout()
        }
    }


    abstract val TAG: String


    /**
     * Events for other sessions are dropped here, so several units can share one message handler.
     */
    private val handlerListener = object : ICallMessageHandlerListener {
        override fun receiveMessage(message: EventMessage) {
            if (message.sessionId == call.sessionId) {
                L.i(TAG, "${call.sessionId} receiveMessage ${message.event}")
                handleMessage(message)
            }
        }

    }

    init {
        messageHandler.add(handlerListener)
    }

    /**
     * 处理信令消息
     * 可以选择性的不处理或处理部分消息
     */
    abstract fun handleUniqueMessage(message: EventMessage)



    /**
     * ================ 以下方法为基类封装好的处理方法，可以由不同子类选择性调用 =================
     */
    abstract fun hangupClick()

    /**
     * The answer-response timer starts before the answer is sent, so it covers the wait for the
     * far side; send results are ignored.
     */
    fun acceptCall() {
        // 等待对端同意rtc连接等待超时
        starTimer(AnswerResponseTimer(timeoutCallBack =  timeout))

        messageHandler.sendAnswerEvent(this.call, success = {}, error = {})
    }

    /**
     * Each heartbeat cancels a pending heartbeat timer, then, while calling, replies and arms a
     * new HeartBeatTimer only once the send succeeds. Example: heartbeat arrives, timer cancelled,
     * reply sent, new timer started; if no next heartbeat comes before it expires, timeout runs.
     */
    fun receiveHeartBeat(event: EventMessage) {
        // 收到心跳回应时重置
        if (timer is HeartBeatTimer) {
            cancelTimer()
        }

        // 通话开始后才开启心跳机制
        if (isCalling) {
            // 心跳发送成功后开启心跳超时定时器
            messageHandler.sendHeartBeatEvent(
                call, success = {
                    starTimer(HeartBeatTimer(timeoutCallBack = timeout))
                }, error = {}
            )
        }
    }

    /**
     * 表示超时时间到
     */
    fun onTimeout(event: EventMessage) {
        // Each target handler below follows this pattern: write a state onto the shared call, then
        // broadcast it.
        this.call.targetState = ThingTargetState.TIMEOUT
        callUpdate()
    }

    /**
     * 拒绝接听，对端拒绝接听了
     */
    fun targetReject(event: EventMessage) {
        this.call.targetState = ThingTargetState.REJECT
        callUpdate()
    }

    fun targetCancel(event: EventMessage) {
        this.call.targetState = ThingTargetState.CANCEL
        callUpdate()
    }

    fun targetHangup(event: EventMessage) {
        this.call.targetState = ThingTargetState.HANG_UP
        callUpdate()
    }

    fun targetException(event: EventMessage) {
        this.call.targetState = ThingTargetState.ERROR
        callUpdate()
    }

    fun targetAlreadyRejected(event: EventMessage) {
        this.call.targetState = ThingTargetState.ALREADY_REJECTED
        callUpdate()
    }

    fun targetBusy(event: EventMessage) {
        this.call.targetState = ThingTargetState.BUSY
        callUpdate()
    }


    /**
     * ================== 以下为基类通用方法 ====================
     */

    fun cancelTimer() {
        timer?.cancel()
        // Cleared so the HeartBeatTimer type check in receiveHeartBeat no longer matches.
        timer = null
    }

    fun destroy() {
        // Timer and message listener go first so no timeout or event reaches interfaces while they
        // are being detached; the owner is told last.
        cancelTimer()
        messageHandler.remove(handlerListener)

        callInterface?.setListener(null)
        this.callInterface = null

        callInterfaceList.forEach {
            it?.setListener(null)
        }
        callInterfaceList.clear()

        listener.callUnitHasBeenDisposed(this)
    }

    override fun addCallInterface(callInterfaceP: ICallInterface?) {
        callInterfaceP?.setListener(interfaceListener)
        this.callInterfaceList.add(callInterfaceP)
    }

    override fun removeCallInterface(callInterfaceP: ICallInterface?) {
        L.i(TAG, "removeCallInterface, callInterfaceList.size=${callInterfaceList.size}" )
        // 只剩下一个时回收资源
        if (callInterfaceList.size == 1 && callInterfaceP != null) {
            callInterfaceP.getListener()?.onViewDestroy()
        }
        callInterfaceP?.setListener(null)
        this.callInterfaceList.remove(callInterfaceP)
    }

    fun callUpdate() {
        this.callInterface?.callUpdate(this.call)
        callInterfaceList.forEach {
            it?.callUpdate(this.call)
        }
    }

    fun launchActivity() {
        this.callInterface?.callStart(this.call)
        callInterfaceList.forEach {
            it?.callStart(this.call)
        }
    }

    fun starTimer(newTimer: Timer) {
        // Cancelling the previous timer keeps at most one pending, so heartbeat and answer timers
        // replace each other.
        timer?.cancel()
        timer = newTimer
        newTimer.start()
    }

    private fun handleMessage(message: EventMessage) {
        when(message.event) {
            ThingCallEvent.TIMEOUT -> onTimeout(message)
            ThingCallEvent.HEARTBEAT -> receiveHeartBeat(message)
            ThingCallEvent.REJECT -> targetReject(message)
            ThingCallEvent.CANCEL -> targetCancel(message)
            ThingCallEvent.HANG_UP -> targetHangup(message)
            // Both events map to the same ERROR state.
            ThingCallEvent.NOT_ANSWERED, ThingCallEvent.STOP -> targetException(message)
            ThingCallEvent.ALREADY_REJECTED -> targetAlreadyRejected(message)
            ThingCallEvent.BUSY -> targetBusy(message)

            // 由子类处理
            ThingCallEvent.ANSWER, ThingCallEvent.ALREADY_ANSWERED, ThingCallEvent.RING ->
                handleUniqueMessage(message)

            else -> {}
        }
    }


    private val interfaceListener = object : ICallInterfaceListener {

        override fun onStartConnect() {
        }

        override fun onDisconnect() {

        }

        override fun onRing() {
            messageHandler.sendRingEvent(call, {},{})
        }

        // Only a failed connection sends a stop event; success sends nothing.
        override fun onConnect(result: Boolean) {
            if (!result) {
                // rtc 连接失败处理
                messageHandler.sendStopEvent(call, success = {}, error = {})
            }
        }

        override fun onException() {
            // rtc 异常了 结束通话
            messageHandler.sendStopEvent(call, success = {}, error = {})
        }

        override fun onViewDestroy() {
            // Cleared before teardown so no further heartbeat reply is sent.
            isCalling = false
            destroy()
        }

        override fun hangupClick() {
            this@AbsThingCallUnit.hangupClick()
        }

        override fun acceptClick() {
            // Set before accepting so heartbeats from then on are answered.
            isCalling = true
            this@AbsThingCallUnit.acceptCall()
        }

    }
}
