/*
 * Builds a fresh protocol around a given emitter for the shadow, status, message or error case.
 * ApplianceProtocolOnSubscribe and TopicAndPolicyOnSubscribe get theirs through
 * manager.protocolFactory, so each subscription owns its instance.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.IotProtocol
import io.reactivex.FlowableEmitter

open class ProtocolFactory {

    fun createShadowProtocol(emitter: FlowableEmitter<Any>): IotProtocol {
        return ShadowProtocol(emitter)
    }

    fun createStatusProtocol(emitter: FlowableEmitter<Any>): IotProtocol {
        return StatusProtocol(emitter)
    }

    fun createMessageProtocol(emitter: FlowableEmitter<Any>): MessageProtocol {
        return MessageProtocol(emitter)
    }

    fun createErrorProtocol(emitter: FlowableEmitter<Any>): IotProtocol {
        return ErrorProtocol(emitter)
    }
}
