package cc.branerex.discovery.exceptions;

/**
 * Represents a generic discovery runtime exception.
 *
 */
public class DiscoveryRuntimeException extends RuntimeException {

}
