package cc.branerex.robartsdk2.exceptions;

/**
 * The robot could not be reached: no host, no address, or the socket failed.
 */
public class ConnectionException extends RobRuntimeException {

    public ConnectionException() {
        super("connection failed");
    }

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = -1;
    }
}
