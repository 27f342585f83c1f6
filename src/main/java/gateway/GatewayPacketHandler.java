/*
 * Feeds packet objects into the subjects held by an ApplianceSelectionGatewayImpl, so values
 * arriving as packets reach that gateway's observers. The mode given at construction fixes which
 * packet type the handler accepts: 0 for locale, 1 for network, 2 for environment and any other
 * value for appliance selection. Each branch copies the packet's fields into the matching subjects
 * and returns Unit for Kotlin's Function1.
 */
package gateway;

import com.zensavo.autobus.packet.LocalePacket;
import com.zensavo.autobus.packet.NetworkPacket;
import com.zensavo.autobus.packet.SebEnvPacket;
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionGatewayImpl;
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GatewayPacketHandler implements Function1
{
    public final int mode;
    public final ApplianceSelectionGatewayImpl gateway;

    public GatewayPacketHandler(ApplianceSelectionGatewayImpl applianceSelectionGatewayImpl, int i) {
        this.mode = i;
        this.gateway = applianceSelectionGatewayImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of a different packet type than the mode expects fails its cast with
        // ClassCastException before any subject is touched.
        switch (this.mode) {
            case 0:
                LocalePacket packet = (LocalePacket) obj;
                ApplianceSelectionGatewayImpl applianceSelectionGatewayImpl = this.gateway;
                // The two fields are emitted one after another, language first, so the pair is not
                // delivered as a single update.
                applianceSelectionGatewayImpl.langSubject.onNext(packet.lang);
                applianceSelectionGatewayImpl.marketSubject.onNext(packet.market);
                return Unit.INSTANCE;
            case 1:
                NetworkPacket packet2 = (NetworkPacket) obj;
                this.gateway.httpClientSubject.onNext(packet2.httpClient);
                return Unit.INSTANCE;
            case 2:
                SebEnvPacket packet3 = (SebEnvPacket) obj;
                ApplianceSelectionGatewayImpl applianceSelectionGatewayImpl2 = this.gateway;
                applianceSelectionGatewayImpl2.envUrlSubject.onNext(packet3.envUrl);
                applianceSelectionGatewayImpl2.domainSubject.onNext(packet3.domain);
                return Unit.INSTANCE;
            default:
                ApplianceSelectionPacket packet4 = (ApplianceSelectionPacket) obj;
                ApplianceSelectionGatewayImpl applianceSelectionGatewayImpl3 = this.gateway;
                // The five fields are emitted in a fixed order, selection first and filters last,
                // each on its own subject.
                applianceSelectionGatewayImpl3.selectionSubject.onNext(packet4.selection);
                applianceSelectionGatewayImpl3.enabledSubject.onNext(packet4.enabled);
                applianceSelectionGatewayImpl3.parametersSubject.onNext(packet4.parameters);
                applianceSelectionGatewayImpl3.appliancesSubject.onNext(packet4.appliances);
                applianceSelectionGatewayImpl3.filtersSubject.onNext(packet4.filters);
                return Unit.INSTANCE;
        }
    }
}
