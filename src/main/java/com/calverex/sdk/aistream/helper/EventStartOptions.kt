/*
 * Collects per-event options through a fluent builder and turns them into the attribute list for
 * starting an event. Building the options freezes a copy of the custom attributes. buildAttributes
 * then appends one extra attribute whose JSON payload carries the VAD, interrupt and workflow
 * flags, and it appends nothing when every flag is off.
 */
package com.calverex.sdk.aistream.helper

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.aistream.data.UserDataAttribute

/**
 * Event 开始参数
 */
class EventStartOptions private constructor(builder: Builder) {
    val sessionId: String = builder.sessionId
    internal val eventId: String? = builder.eventId
    private val enableVad: Boolean = builder.enableVad
    private val interrupt: Boolean = builder.interrupt
    private val enableAsr: Boolean = builder.enableAsr
    private val enableLlm: Boolean = builder.enableLlm
    private val enableTts: Boolean = builder.enableTts
    /**
     * The list is copied at build time, so adding to the builder's list afterward does not change
     * these options.
     */
    private val customAttributes: List<UserDataAttribute> = builder.customAttributes.toList()

    internal fun buildAttributes(): List<UserDataAttribute> {
        // Each call returns a fresh list, with the custom attributes first and any flag attribute
        // last.
        val attributes = customAttributes.toMutableList()
        // With only VAD enabled and all three modules off, the payload holds asr.enableVad alone
        // and has no sys.workflow key.
        if (enableVad || interrupt || enableAsr || enableLlm || enableTts) {
            val paramJa = JSONObject(false).apply {
                if (enableVad) {
                    // Flags are written as the string "true", and a disabled flag is left out
                    // rather than written as false.
                    put("asr.enableVad", "true")
                }
                if (interrupt) {
                    put("processing.interrupt", "true")
                }

                if (enableAsr || enableLlm || enableTts) {
                    val streamList = ArrayList<String>()
                    if (enableAsr) {
                        streamList.add("asr")
                    }
                    if (enableLlm) {
                        streamList.add("llm")
                    }
                    if (enableTts) {
                        streamList.add("tts")
                    }
                    // The order is fixed at asr, llm, tts: with the defaults the value is
                    // "asr-llm-tts", and disabling only llm gives "asr-tts".
                    val connectText = streamList.joinToString("-")
                    if (connectText.isNotEmpty()) {
                        put("sys.workflow", connectText)
                    }
                }
            }

            val workflowAttribute = UserDataAttribute()
            workflowAttribute.attributeType = 1003
            workflowAttribute.payloadType = 6
            workflowAttribute.payloadValue = paramJa.toJSONString()
            attributes.add(workflowAttribute)
        }

        return attributes
    }

    class Builder(val sessionId: String) {
        /**
         * This stays null unless setEventId is called; the setters are private, so flags change
         * only through the fluent methods below.
         */
        var eventId: String? = null
            private set
        /**
         * Unlike the flags, this list is public and mutable, so callers can also add to it
         * directly before build.
         */
        val customAttributes: MutableList<UserDataAttribute> = mutableListOf()
        var enableVad: Boolean = false
            private set
        var interrupt: Boolean = false
            private set
        var enableAsr: Boolean = true
            private set
        var enableLlm: Boolean = true
            private set
        var enableTts: Boolean = true
            private set

        fun setEventId(eventId: String) = apply {
            this.eventId = eventId
        }

        fun addCustomAttribute(attribute: UserDataAttribute) = apply {
            customAttributes.add(attribute)
        }

        /**
         * 启用 VAD打断功能，默认关闭
         */
        fun enableVad(enable: Boolean = true) = apply {
            enableVad = enable
        }

        /**
         * 启用打断功能，默认关闭
         */
        fun enableInterrupt(enable: Boolean = true) = apply {
            interrupt = enable
        }

        /**
         * 使用 ASR 识别器，默认使用
         */
        fun enableAsr(enable: Boolean = true) = apply {
            enableAsr = enable
        }

        /**
         * 使用 LLM 模块，默认使用
         */
        fun enableLlm(enable: Boolean = true) = apply {
            enableLlm = enable
        }

        /**
         * 使用 TTS 发音，默认使用
         */
        fun enableTts(enable: Boolean = true) = apply {
            enableTts = enable
        }

        fun build(): EventStartOptions {
            return EventStartOptions(this)
        }
    }

}
