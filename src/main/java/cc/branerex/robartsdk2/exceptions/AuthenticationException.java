package cc.branerex.robartsdk2.exceptions;

/**
 * The robot or the IoT relay refused the credentials.
 */
public class AuthenticationException extends RobRuntimeException {

    public AuthenticationException(String message) {
        super(message);
    }
}
