/*
 * Checked exception whose only constructor passes a message on to Exception.
 */
package cc.branerex.robartsdk2.exceptions;

public class InvalidIpConfigurationException extends Exception {
    public InvalidIpConfigurationException(String message) {
        super(message);
    }
}
