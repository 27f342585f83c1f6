package cc.branerex.discovery.exceptions;

/**
 * Represents a discovery failure or general issue with the running discovery.
 *
 */
public class ServiceDiscoveryException extends Exception {

}
