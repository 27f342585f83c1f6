/*
 * Bridges the SDK's protocol version callback into a SingleEmitter, turning the SDK type into
 * LocalProtocolVersion or passing the error on.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.internal.data.ProtocolVersion

import com.zensavo.dralalor.beans.branerex_local.LocalProtocolVersion
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive

import io.reactivex.SingleEmitter

internal class ProtocolVersionCallback(
    private val emitter: SingleEmitter<LocalProtocolVersion>
) : RequestCallbackWithResult<ProtocolVersion> {

    override fun onError(error: Exception) {
        error.message
        emitter.errorSingleIfActive(error)
    }

    override fun onSuccess(version: ProtocolVersion) {
        // Each missing part becomes -1. A reply with major 2, no minor and patch 5 is emitted as
        // 2, -1, 5.
        emitter.successSingleIfActive(
            version.run { LocalProtocolVersion(
                major = versionMajor ?: -1,
                minor = versionMinor ?: -1,
                patch = patchLevel ?: -1,
            ) }
        )
    }
}
