package cc.branerex.robartsdk2.exceptions;

/**
 * ROB runtime exception wrapper carrying a message
 */
public class RobEncryptionRuntimeException extends RuntimeException {

    /**
     * Unchecked exception for encryption failures, carrying only a message.
     */
    public RobEncryptionRuntimeException(String message) {
        super(message);
    }
}
