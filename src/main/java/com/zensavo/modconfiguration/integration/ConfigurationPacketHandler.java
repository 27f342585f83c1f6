/*
 * Routes an incoming packet into the subjects of a ConfigurationGatewayImpl, using the kind fixed
 * at construction to decide how to read it. Kind 0 reads a SebEnvPacket, kind 1 an AppInfoPacket,
 * and every other kind a NetworkPacket. Each branch pushes that packet's values into the matching
 * gateway subjects and returns Unit.
 */
package com.zensavo.modconfiguration.integration;

import com.zensavo.autobus.packet.AppInfoPacket;
import com.zensavo.autobus.packet.NetworkPacket;
import com.zensavo.autobus.packet.SebEnvPacket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigurationPacketHandler implements Function1 {

    public final int kind;

    public final ConfigurationGatewayImpl gateway;

    public ConfigurationPacketHandler(ConfigurationGatewayImpl gateway, int kind) {
        this.kind = kind;
        this.gateway = gateway;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object packet) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when the packet is not of the type matching
                // kind, so callers must pair kind with the right packet type.
                SebEnvPacket sebEnvPacket = (SebEnvPacket) packet;
                this.gateway.apiKeySubject.onNext(sebEnvPacket.getApiKey());
                this.gateway.envUrlSubject.onNext(sebEnvPacket.getEnvUrl());
                return Unit.INSTANCE;
            case 1:
                AppInfoPacket appInfoPacket = (AppInfoPacket) packet;
                this.gateway.appVersionSubject.onNext(appInfoPacket.getAppVersion());
                this.gateway.packageNameSubject.onNext(appInfoPacket.getPackageName());
                return Unit.INSTANCE;
            default:
                this.gateway.httpClientSubject.onNext(((NetworkPacket) packet).getHttpClient());
                return Unit.INSTANCE;
        }
    }
}
