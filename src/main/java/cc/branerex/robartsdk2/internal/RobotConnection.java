package cc.branerex.robartsdk2.internal;

import cc.branerex.robartsdk2.configuration.BaseHostConfiguration;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;

/**
 * Connection to a robot over which command requests are sent.
 *
 * @param <T> The host configuration type.
 */
public interface RobotConnection<T extends BaseHostConfiguration> {

    /**
     * Dispose or free up all resources used by the connection.
     */
    void dispose();

    /**
     * Sends the given command request.
     *
     * @param command The base command request to send.
     */
    void sendRequest(final BaseCommandRequest command);
}
