package cc.branerex.robartsdk2.factory;

import cc.branerex.robartsdk2.commands.BaseCommand;
import cc.branerex.robartsdk2.configuration.Configuration;
import cc.branerex.robartsdk2.exceptions.RobRuntimeException;
import cc.branerex.robartsdk2.internal.RobotConnectionHandlerImpl;

/**
 * Runs commands against the configuration set on it, and both fields are public and set from
 * outside, so it is only usable after they are assigned.
 */
public class AICUConnector {

    public Configuration configuration;
    public RobotConnectionHandlerImpl connectionHandler;

    /**
     * Applies the current configuration to the command, or reports an error to it if the SDK is not initialised.
     *
     * @param command The command to run.
     */
    public final void sendCommand(BaseCommand command) {
        runCommand(command);
    }

    public final void runCommand(BaseCommand command) {
        // A null configuration is reported through the command's own error callback instead of
        // throwing, so callers always get one of the two outcomes.
        if (configuration != null) {
            command.applyConfiguration(configuration);
        } else {
            command.onError(new RobRuntimeException("sdk not initialised"));
        }
    }
}
