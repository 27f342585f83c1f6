package cc.branerex.discovery.handler;

/**
 * Service running the mDNS discovery.
 * Delivers {@link cc.branerex.discovery.configuration.RobotDiscoveryConfigurationImpl}.
 *
 */
public interface RobotDiscoveryHandler {
}
