package cc.branerex.robartsdk2.exceptions;

/**
 * Generic exceptionClass for wrapper exceptions created within the SDK.
 */
public class RobRuntimeException extends RuntimeException{
    public int errorCode;

    /**
     * Constructs a <code>RobRuntimeException</code> with {@code error code = -1}
     *
     * @param message the detail message.
     */
    public RobRuntimeException(String message) {
        super(message);
        // Only this constructor sets -1; the cause constructor leaves the int default of 0.
        this.errorCode=-1;
    }

    public RobRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Equals comparison checks for equal messages or error codes
     */
    @Override
    public final boolean equals(Object other) {
        if (super.equals(other)) {
            return true;
        } else if (other instanceof RobRuntimeException) {
            RobRuntimeException otherException = (RobRuntimeException) other;
            if (this.errorCode == otherException.errorCode ||
                    this.getMessage().equals(otherException.getMessage())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
