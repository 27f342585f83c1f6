package cc.branerex.robartsdk2.exceptions;

/**
 * The robot answered a command with an error.
 */
public class CommandException extends RobRuntimeException {

    public CommandException(String message) {
        super(message);
    }
}
