/*
 * Copies fields of incoming bus packets into subjects of SavGatewayImpl as a Kotlin function. Type
 * 0 expects a LocalePacket, 1 a NetworkPacket and any other value a SebEnvPacket.
 */
package sav.gateway;

import com.zensavo.autobus.packet.LocalePacket;
import com.zensavo.autobus.packet.NetworkPacket;
import com.zensavo.autobus.packet.SebEnvPacket;
import com.zensavo.mod_android_sav.api.gateway.SavGatewayImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards bus packets to the subjects of a {@link SavGatewayImpl}; {@code type} selects the packet kind.
 */
public final class SavGatewayEventForwarder implements Function1<Object, Unit> {

    /**
     * Fixes the packet class the event is cast to; an event of another class throws
     * ClassCastException.
     */
    public final int type;
    public final SavGatewayImpl instance;

    public SavGatewayEventForwarder(SavGatewayImpl instance, int type) {
        this.type = type;
        this.instance = instance;
    }

    @Override
    public Unit invoke(Object event) {
        switch (type) {
            case 0: {
                LocalePacket localePacket = (LocalePacket) event;
                // The language goes to sebEnvSubject and the market to localeSubject, with the
                // language emitted first.
                instance.sebEnvSubject.onNext(localePacket.getLang());
                instance.localeSubject.onNext(localePacket.getMarket());
            }
            return Unit.INSTANCE;
            case 1: {
                NetworkPacket networkPacket = (NetworkPacket) event;
                // The packet's HTTP client value is what reaches deviceStateSubject.
                instance.deviceStateSubject.onNext(networkPacket.getHttpClient());
            }
            return Unit.INSTANCE;
            default: {
                SebEnvPacket sebEnvPacket = (SebEnvPacket) event;
                // The environment URL is emitted on networkSubject.
                instance.networkSubject.onNext(sebEnvPacket.getEnvUrl());
            }
            return Unit.INSTANCE;
        }
    }
}
