/*
 * Declares the AI stream contract: channel state and connection by client type, app or device;
 * session creation from a token or from token request params; and sending text, image, file,
 * audio, video and event markers within a session. It also covers recording with amplitude
 * callbacks and audio playback. The signatures tie the calls together. A sessionId is passed to
 * every send, close and event call. The eventId passed to sendEventEnd, sendEventPayloadsEnd and
 * sendEventChatBreak sits alongside a sessionId, while sendEventStart reports through an
 * EventStartCallback. Several parameters have interface defaults: bizTag defaults to 0,
 * reuseDataChannel to false, dataChannel to null, and isConnected's deviceId to null.
 */
package com.calverex.sdk.aistream

import com.calverex.sdk.aistream.audio.AudioPlayCallback
import com.calverex.sdk.aistream.bean.ThingAgentTokenInfo
import com.calverex.sdk.aistream.business.AgentTokenRequestParams
import com.calverex.sdk.aistream.helper.EventStartOptions
import com.calverex.smart.android.aistream.data.StreamAudio
import com.calverex.smart.android.aistream.data.StreamFile
import com.calverex.smart.android.aistream.data.StreamImage
import com.calverex.smart.android.aistream.data.StreamText
import com.calverex.smart.android.aistream.data.StreamVideo
import com.calverex.smart.android.aistream.data.UserDataAttribute
import com.calverex.smart.android.network.Business
import kotlin.annotation.AnnotationRetention

/**
 * AI流通信能力相关
 *
 */
interface IThingAiStream {
    /**
     * 获取当前通道状态
     *
     * @return 通道状态
     */
    fun getState(): Int

    /**
     * 获取当前通道ID
     *
     * @param endpointId
     * @return 通道ID
     */
    fun getConnectionId(endpointId: String): String

    /**
     * 查询应用通道是否已连接
     *
     * @param clientType [ClientType]
     * @param deviceId 设备ID
     * @return true 已连接 false 未连接
     */
    fun isConnected(@ClientType clientType: Int, deviceId: String? = null): Boolean

    /**
     * 创建连接
     * @param clientType 客户端类型
     * @param deviceId 设备ID
     */
    fun connect(@ClientType clientType: Int, deviceId: String?, connectInfo: String?, callback: ConnectCallback?)

    /**
     * 创建app by id通道
     */
    fun connectWithApp(callback: ConnectCallback?)

    /**
     * 创建dev by id通道
     */
    fun connectWithDevice(deviceId: String, callback: ConnectCallback?)

    /**
     * 初始化录音
     */
    fun initAudioRecorder(callback: StreamResultCallback?)

    /***
     * 设置流监听器
     */
    fun setStreamListener(listener: ThingAiStreamListener)

    /**
     * This is the counterpart of setStreamListener. It takes no argument, so it cannot single out
     * one listener among several.
     */
    fun unsetStreamListener()

    /**
     * Returns an Int status, unlike destroy, which returns nothing. The meaning of the value is
     * left to implementations.
     */
    fun disconnect(): Int

    /**
     * 销毁
     */
    fun destroy()

    /**
     * 创建会话
     * @param bizTag 业务标识
     * @param agentToken 通道信息
     * @param userDataAttributes 业务埋点信息，选填
     * @param reuseDataChannel 是否复用数据通道
     * @param callback 结果回调
     */
    fun createSession(bizTag:Long = 0, agentToken: ThingAgentTokenInfo, userDataAttributes: List<UserDataAttribute>?, reuseDataChannel:Boolean = false, callback: SessionCallback?)

    /**
     * 创建session
     */
    fun createSession(
        requestParams: AgentTokenRequestParams,
        userDataAttributes: List<UserDataAttribute>?,
        callback: SessionCallback?
    )

    /**
     * 请求通道token
     *
     * @param requestParams
     * @param listener
     */
    fun requestAgentToken(
        requestParams: AgentTokenRequestParams,
        listener: Business.ResultListener<ThingAgentTokenInfo>
    )

    /**
     * 关闭会话
     */
    fun closeSession(sessionId: String, callback: StreamResultCallback?)

    /**
     * 发送文本消息
     */
    fun sendTextData(sessionId: String, data: StreamText, callback: StreamResultCallback?)

    /**
     * 发送图片
     *
     * @param sessionId 会话ID
     * @param data 图片对象 [StreamImage]
     * @param callback 结果回调
     */
    fun sendImageData(sessionId: String, data: StreamImage, callback: StreamResultCallback?)

    /**
     * 发送图片
     *
     * @param sessionId 会话ID
     * @param filePath 文件本地路径
     * @param userDataAttributes 业务埋点信息，参考 [UserDataAttribute]
     * @param callback 结果回调
     */
    fun sendImageData(sessionId: String, filePath:String, userDataAttributes: List<UserDataAttribute>?, callback: StreamResultCallback?)
    /**
     * 发送文件
     */
    fun sendFileData(sessionId: String, data: StreamFile, callback: StreamResultCallback?)

    /**
     * 发送音频
     */
    fun sendAudioData(sessionId: String, data: StreamAudio, callback: StreamResultCallback?)

    /**
     * 发送视频
     */
    fun sendVideoData(sessionId: String, data: StreamVideo, callback: StreamResultCallback?)

    /**
     * 发送事件开始
     * 返回事件ID
     */
    fun sendEventStart(sessionId: String, userDataAttributes: List<UserDataAttribute>?, callback: EventStartCallback)

    /**
     * 发送事件开始
     */
    fun sendEventStart(options: EventStartOptions, callback: EventStartCallback)

    /**
     * 发送事件结束
     */
    fun sendEventEnd(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    )

    /**
     * 发送事件数据结束
     */
    fun sendEventPayloadsEnd(
        eventId: String,
        sessionId: String,
        dataChannel: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    )

    /**
     * 发送事件打断
     */
    fun sendEventChatBreak(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    )

    /**
     * 开始录音并发送音频数据
     */
    fun startRecordAndSendAudioData(
        sessionId: String,
        dataChannel: String? = null,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    )

    /**
     * This is the counterpart of startRecordAndSendAudioData, taking the same session and an
     * optional dataChannel defaulting to null. Its attribute list is named userData here, not
     * userDataAttributes, which matters to callers using named arguments.
     */
    fun stopRecordAndSendAudioData(
        sessionId: String,
        dataChannel: String? = null,
        userData: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    )

    /**
     * 录音振幅
     */
    fun registerRecordAmplitudesCallback(parts:Int, callback: AudioAmplitudesCallback)

    /**
     * Takes no argument, so it drops the registration made through
     * registerRecordAmplitudesCallback, whatever its parts value.
     */
    fun unregisterRecordAmplitudesCallback()

    /**
     * 音频播放
     */
    fun startPlayAudio(audio: StreamAudio, callback: AudioPlayCallback)

    /**
     * Stops playback started by startPlayAudio and returns an Int status instead of taking a
     * callback.
     */
    fun stopPlayAudio(): Int

    /**
     * SOURCE retention means the annotation only marks Int parameters such as those of isConnected
     * and connect for tooling, and it is absent at runtime. It declares no allowed values itself.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ClientType
}
