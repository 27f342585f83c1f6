/*
 * Declares an empty discovery handler class with no fields or methods.
 */
package cc.branerex.robartsdk2.discovery;

public class ExternalDiscoveryHandler {
}
