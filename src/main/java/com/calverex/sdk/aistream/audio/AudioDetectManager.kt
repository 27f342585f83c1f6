/*
 * A singleton that brings up an audio engine and a voice detector in the background and passes
 * detector events on to a caller's listener. initEngine queues callbacks while a single
 * initialization runs. initEngineInternal builds and configures the engine, and notifyCallbacks
 * reports the outcome to every queued callback and then empties the queue. startDetector calls
 * initEngine first and starts detection only when success is reported. destroyDetector clears the
 * detector, so the next initEngine runs the full initialization again.
 */
package com.calverex.sdk.aistream.audio

import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.task.ThingExecutor
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.audioengine.ThingAudioEngineManager
import com.calverex.smart.audioengine.ThingVoiceDetectorManager
import com.calverex.smart.audioengine.api.ThingVoiceDetectorInterface
import com.calverex.smart.audioengine.callback.ThingAudioEngineListener
import com.calverex.smart.audioengine.callback.ThingVoiceDetectorListener
import com.calverex.smart.avlogger.ThingAvLoggerManager

class AudioDetectManager private constructor() {
    /**
     * A non-null value is what marks the engine as initialized. It is assigned after the engine is
     * built, but before the detector's create and initialize calls.
     */
    private var currentVADManager: ThingVoiceDetectorInterface? = null

    
    /**
     * Callback interface for initEngine() async operation
     */
    interface InitEngineCallback {
        /**
         * Called when initialization completed successfully
         */
        fun onInitSuccess()
        
        /**
         * Called when initialization failed
         * @param error Error message
         */
        fun onInitFailed(error: String)
    }
    
    companion object {
        @JvmStatic val _instance: AudioDetectManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioDetectManager()
        }
        /**
         * This value is passed to initialize and also sets the short-segment threshold in
         * onVoiceData: 16000*200/1000 = 3200.
         */
        @JvmStatic val sampleRate = 16000
        private const val TAG = "ai_stream_AudioEngine"

        @JvmStatic
        fun getInstance(): AudioDetectManager = _instance
    }

    /**
     * Any exception thrown here propagates to the executor block in initEngine and becomes a
     * failure report. Returning early when the detector exists keeps a repeated call from
     * rebuilding the engine.
     */
    private fun initEngineInternal() {
        if (currentVADManager != null) {
            L.d(TAG, "initEngine() currentVADManager is not null")
            return
        }
        L.i(TAG, "initEngine()")
        ThingAvLoggerManager.init()
        ThingAvLoggerManager.getInstance().enableDebug(true)
        ThingAvLoggerManager.getInstance().enableLogReport(true)

        try {
            // The declared method named Builder is invoked with a null receiver, so it is called
            // as a static method. If that call, the cast or build() fails, the error is rethrown
            // before currentVADManager is set.
            val builder = ThingAudioEngineManager::class.java.getDeclaredMethod("Builder")
            val obj = builder.invoke(null)
            (obj as ThingAudioEngineManager.Builder).build()
        } catch (e: Exception) {
            L.e(TAG, "initEngine() ThingAudioEngineManager builder build error:${e.message}")
            e.printStackTrace()
            throw RuntimeException("Failed to initialize audio engine: ${e.message}")
        }
        ThingAudioEngineManager.init(ThingSmartSdk.getApplication())
        ThingAudioEngineManager.getInstance().initAudioEngine(object : ThingAudioEngineListener() {
            override fun onError(i: Int) {
                L.v(TAG, "initEngine() onError : $i")
            }
        })
        currentVADManager = ThingVoiceDetectorManager.getVoiceDetector()

        currentVADManager?.create()
        L.d(TAG, "initEngine() audioEngine create success")
        // The initialize result is only logged and not checked, so initEngine reports success
        // whatever this call returns.
        L.i(
            TAG,
            "initEngine() initialize result: ${
                    currentVADManager!!.initialize(
                        sampleRate,
                        1,
                        0,
                        4,
                        200,
                        500
                    )
                }"
        )

        // The JSON turns on the anc block at Level 2 and agc, and turns off aec. The return value
        // is only logged.
        L.i(
            TAG,
            "VADManager enableAudioArichmetic result: ${
                currentVADManager?.enableAudioArichmetic(
                    "{\"anc\":{\"Enable\":true,\"Level\":2},\"agc\":{\"Enable\":true},\"aec\":{\"Enable\":false}}"
                )
            }"
        )
    }

    /**
     * Access is guarded by locking on the list itself, because initEngine adds callbacks from
     * caller threads while notifyCallbacks runs on the executor thread.
     */
    private val pendingCallbacks = mutableListOf<InitEngineCallback>()
    @Volatile private var isInitializing = false
    
    /**
     * Callbacks run while the lock is held. Clearing the list afterwards means each queued
     * callback is told the outcome only once.
     */
    private fun notifyCallbacks(success: Boolean, errorMsg: String = "") {
        synchronized(pendingCallbacks) {
            if (success) {
                pendingCallbacks.forEach { it.onInitSuccess() }
            } else {
                pendingCallbacks.forEach { it.onInitFailed(errorMsg) }
            }
            pendingCallbacks.clear()
        }
    }

    /**
     * Initializes the voice engine of the singleton in the background.
     */
    fun initEngine(callback: InitEngineCallback? = null) {
        // When the engine is already initialized, the callback runs at once on the caller's thread
        // and is never queued.
        if (currentVADManager != null) {
            L.d(TAG, "initEngineAsync() currentVADManager is not null")
            callback?.onInitSuccess()
            return
        }
        
        // A null callback still triggers initialization, but nobody is notified of the result.
        if (callback != null) {
            synchronized(pendingCallbacks) {
                pendingCallbacks.add(callback)
            }
        }
        
        // A second caller during initialization only adds its callback. It is answered by the
        // single run that is already in progress.
        if (isInitializing) {
            L.d(TAG, "initEngineAsync() engine is initializing, callback added to pending list")
            return
        }
        
        isInitializing = true
        L.i(TAG, "initEngineAsync() start in background thread")
        
        // isInitializing is reset before notifying, so a failed attempt can be retried by a later
        // initEngine call.
        ThingExecutor.getInstance().excutorCallerRunsPolicy {
            try {
                initEngineInternal()
                isInitializing = false
                L.i(TAG, "initEngineAsync() completed successfully")
                notifyCallbacks(true)
            } catch (e: Throwable) {
                isInitializing = false
                L.e(TAG, "initEngineAsync() failed: ${e.message}")
                e.printStackTrace()
                notifyCallbacks(false, e.message ?: "Unknown error")
            }
        }
    }

    // 回调接口
    interface AudioDetectionListener {
        fun onVoiceDetected()
        fun onVoiceData(voice: ByteArray?, voiceLength: Int, pcmType: Int)
        fun onVoiceEnd()
        fun onVoiceDetectError(error: Int, errorMessage:String? = null)
    }

    /**
     * The detector is only stopped and stays assigned, so a later startDetector skips
     * initialization.
     */
    fun stopRecord() {
        L.d(TAG, "stopRecord()")
        L.i(TAG, "stopRecord() stop:${currentVADManager?.stop()}")
    }

    /**
     * Stopping before destroying follows the detector's lifecycle. Setting the field to null makes
     * initEngine rebuild from scratch.
     */
    fun destroyDetector() {
        L.d(TAG, "destroyDetector()")
        currentVADManager?.stop()
        currentVADManager?.destroy()
        currentVADManager = null
    }

    fun startDetector(audioDetectionListener: AudioDetectionListener) {
        L.d(TAG, "startVoiceDetector()")
        
        // Ensure engine is initialized before starting
        initEngine(object : InitEngineCallback {
            override fun onInitSuccess() {
                L.d(TAG, "Audio engine initialized successfully")
                
                // If destroyDetector ran after init succeeded, the field is null and start is
                // silently skipped.
                currentVADManager?.start(object : ThingVoiceDetectorListener {
                    override fun onVoiceDetected() {
                        audioDetectionListener.onVoiceDetected()
                    }

                    override fun onVoiceData(voice: ByteArray?, voiceLength: Int, pcmType: Int) {
                        // With a sampleRate of 16000, any voiceLength below 3200 is dropped.
                        if (voiceLength < sampleRate*200/1000) {
                            //小于200ms ,非正常语音数据，过滤掉
                            L.e(TAG, "onVoiceData：voice length too shot----")
                            return
                        }
                        audioDetectionListener.onVoiceData(voice, voiceLength, pcmType)
                    }

                    override fun onVoiceEnd() {
                        audioDetectionListener.onVoiceEnd()
                    }

                    override fun onErrorHappened(errorMessage: Int) {
                        audioDetectionListener.onVoiceDetectError(errorMessage)
                    }
                })
            }
            
            override fun onInitFailed(error: String) {
                L.e(TAG, "Audio engine initialization failed: $error")
                // An initialization failure is reported with code 39001 and the failure message.
                audioDetectionListener.onVoiceDetectError(39001, error)
            }
        })
    }
}
