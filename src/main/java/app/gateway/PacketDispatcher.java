/*
 * Kotlin one-argument function that takes a packet and republishes its fields on the
 * BehaviorSubjects of a mutable user gateway. The kind fixed at construction decides which packet
 * class the argument is cast to and which private overload runs. Each overload pushes values with
 * onNext, so current subscribers receive them at once and later subscribers get the latest value.
 * It always returns Unit.
 */
package app.gateway;

import com.zensavo.autobus.packet.AppInfoPacket;
import com.zensavo.autobus.packet.IotEnvPacket;
import com.zensavo.autobus.packet.LocalePacket;
import com.zensavo.autobus.packet.MonetizationPacket;
import com.zensavo.autobus.packet.NetworkPacket;
import com.zensavo.autobus.packet.ProfilePacket;
import com.zensavo.autobus.packet.SapCcPacket;
import com.zensavo.autobus.packet.SebEnvPacket;
import com.zensavo.moduser.integration.UserGatewayMutableImpl;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class PacketDispatcher implements Function1 {
    public final int kind;
    public final UserGatewayMutableImpl gateway;

    /**
     * kind is fixed for the object's life, so one instance serves a single packet type.
     */
    public PacketDispatcher(UserGatewayMutableImpl gateway, int kind) {
        super();
        this.kind = kind;
        this.gateway = gateway;
    }

    /**
     * Reads closeState, forces a null check on the packet, then pushes the packet to the subject.
     */
    private void invoke(SapCcPacket packet) {
        BehaviorSubject subject = this.gateway.closeState;
        packet.getClass();
        subject.onNext(packet);
    }

    /**
     * Subject names do not follow packet fields here: language goes to loginState and country to
     * userState, in that order.
     */
    private void invoke(LocalePacket packet) {
        this.gateway.loginState.onNext(packet.language);
        this.gateway.userState.onNext(packet.country);
    }

    private void invoke(IotEnvPacket packet) {
        this.gateway.countryState.onNext(packet.environment);
    }

    private void invoke(SebEnvPacket packet) {
        this.gateway.consentState.onNext(packet.environment);
        this.gateway.monetizationState.onNext(packet.market);
        // deviceState gets the constant "PRO" on every SebEnv packet, whatever the packet holds.
        this.gateway.deviceState.onNext("PRO");
    }

    @Override
    public final Object invoke(Object packet) {
        // Kinds map to 0 Locale, 1 Network, 2 SebEnv, 3 IotEnv, 4 Profile, 5 AppInfo, 6
        // Monetization, and anything else SapCc; a packet of the wrong class for the kind throws
        // ClassCastException at the cast.
        switch(this.kind) {
            case 0: {
                this.invoke(((LocalePacket)packet));
                return Unit.INSTANCE;
            }
            case 1: {
                this.invoke(((NetworkPacket)packet));
                return Unit.INSTANCE;
            }
            case 2: {
                this.invoke(((SebEnvPacket)packet));
                return Unit.INSTANCE;
            }
            case 3: {
                this.invoke(((IotEnvPacket)packet));
                return Unit.INSTANCE;
            }
            case 4: {
                this.invoke(((ProfilePacket)packet));
                return Unit.INSTANCE;
            }
            case 5: {
                this.invoke(((AppInfoPacket)packet));
                return Unit.INSTANCE;
            }
            case 6: {
                this.invoke(((MonetizationPacket)packet));
                return Unit.INSTANCE;
            }
            default: {
                this.invoke(((SapCcPacket)packet));
                return Unit.INSTANCE;
            }
        }
    }

    private void invoke(AppInfoPacket packet) {
        this.gateway.regionState.onNext(packet.info);
    }

    /**
     * Fans one ProfilePacket out to nine subjects in this order, so a subscriber to localeState
     * runs before sapCcState has its new value.
     */
    private void invoke(ProfilePacket packet) {
        this.gateway.localeState.onNext(packet.locale);
        this.gateway.iotEnvState.onNext(packet.iotEnv);
        this.gateway.networkState.onNext(packet.network);
        this.gateway.sebEnvState.onNext(packet.sebEnv);
        this.gateway.profileState.onNext(packet.profile);
        this.gateway.preferenceState.onNext(packet.preference);
        this.gateway.appInfoState.onNext(packet.appInfo);
        this.gateway.accountState.onNext(packet.account);
        this.gateway.sapCcState.onNext(packet.sapCc);
    }

    private void invoke(NetworkPacket packet) {
        // Only the token is republished from a network packet.
        this.gateway.tokenState.onNext(packet.token);
    }

    private void invoke(MonetizationPacket packet) {
        // errorState receives the packet's anonymous user id.
        BehaviorSubject subject = this.gateway.errorState;
        subject.onNext(packet.getAnonymousUserId());
    }
}
