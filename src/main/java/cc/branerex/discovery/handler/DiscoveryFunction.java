/*
 * Turns one parsed mDNS service into a discovery configuration. The address type given at
 * construction chooses which of the service's IPv4 and IPv6 addresses are copied, the service name
 * becomes the robot id, and the port is copied as is. Robot details are parsed from the TXT text
 * when it matches the expected layout, and are left null otherwise.
 */
package cc.branerex.discovery.handler;

import android.text.TextUtils;

import cc.branerex.discovery.configuration.RobotDetails;
import cc.branerex.discovery.configuration.RobotDiscoveryConfigurationImpl;
import cc.branerex.discovery.utils.DiscoveryUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DiscoveryFunction implements Function<RobotService, RobotDiscoveryConfigurationImpl> {

    private final RobotService.RobotAddressType robotAddressType;

    public DiscoveryFunction(RobotService.RobotAddressType robotAddressType) {
        this.robotAddressType = robotAddressType;
    }

    @Override
    public RobotDiscoveryConfigurationImpl apply(RobotService service) {

        // collect the addresses of the requested type
        final ArrayList addresses = new ArrayList<>();
        // ALL puts the IPv4 addresses first and the IPv6 addresses after them, so list order
        // follows address family.
        if (robotAddressType == RobotService.RobotAddressType.ALL) {
            addresses.addAll(DiscoveryUtils.getInet4Addresses(service));
            addresses.addAll(DiscoveryUtils.getInet6Addresses(service));
        } else if (robotAddressType == RobotService.RobotAddressType.IPV4) {
            addresses.addAll(DiscoveryUtils.getInet4Addresses(service));
        } else if (robotAddressType == RobotService.RobotAddressType.IPV6) {
            addresses.addAll(DiscoveryUtils.getInet6Addresses(service));
        }

        final RobotDiscoveryConfigurationImpl.Builder builder = RobotDiscoveryConfigurationImpl.builder();
        builder.setInetAddresses(addresses);
        builder.setRobotId(service.name);
        builder.setPort(service.port);

        // parse the robot details from the TXT record
        Matcher matcher;
        RobotDetails details;
        // The TXT text must read like "name=R1 / nickname=Rex / firmware=2.0 / model=X /
        // protocol=1", which gives groups 1 to 5 as R1, Rex, 2.0, X and 1; text and txtRecord are
        // always set together, so testing one and reading the other is consistent.
        if (service.text != null && !TextUtils.isEmpty(service.txtRecord.getText())
                && (matcher = Pattern.compile("name=(.*) / nickname=(.*) / firmware=(.*) / model=(.*) / protocol=(.*)")
                .matcher(service.txtRecord.getText())).find() && matcher.groupCount() >= 5) {
            final RobotDetails.Builder detailsBuilder = RobotDetails.builder();
            detailsBuilder.setName(matcher.group(1));
            detailsBuilder.setNickname(matcher.group(2));
            detailsBuilder.setFirmware(matcher.group(3));
            detailsBuilder.setModel(matcher.group(4));
            detailsBuilder.setProtocol(matcher.group(5));
            details = detailsBuilder.build();
        } else {
            // Without TXT text, or with text that does not match, the configuration is still
            // built, just without details.
            details = null;
        }
        builder.setRobotDetails(details);
        return builder.build();
    }
}
