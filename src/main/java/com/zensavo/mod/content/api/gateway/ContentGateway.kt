/*
 * Declares the streams a content module reads: network, locale and environment packets, content
 * updates and the set of enabled modules.
 */
package com.zensavo.mod.content.api.gateway

import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface ContentGateway
{
    val networkState: Observable<NetworkPacket>
    val contentState: Observable<Any>
    val localeState: Observable<LocalePacket>
    val sebEnvState: Observable<SebEnvPacket>
    val enabledModules: BehaviorSubject<Set<*>>
}
