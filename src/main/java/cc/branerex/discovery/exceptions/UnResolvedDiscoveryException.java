package cc.branerex.discovery.exceptions;

/**
 * Represents a discovery execution unresolved exception.
 *
 */
public class UnResolvedDiscoveryException extends Exception {

}
