/*
 * Read-only view of a discovery target's address list, port and robot id.
 */
package cc.branerex.discovery.configuration;

import java.util.List;

public interface RobotDiscoveryConfiguration {
    List getInetAddresses();

    Integer getPort();

    String getRobotId();
}
