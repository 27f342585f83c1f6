package cc.branerex.robartsdk2.exceptions;

/**
 * A request to the robot failed; errorCode carries the robot's or the SDK's code (-1 when none).
 */
public class RequestException extends RobRuntimeException {

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public RequestException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.errorCode = -1;
    }
}
