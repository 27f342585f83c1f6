package cc.branerex.robartsdk2.internal;

import cc.branerex.robartsdk2.configuration.Configuration;
import cc.branerex.robartsdk2.internal.base.AbstractQueueRobotConnection;

/**
 * Holds the robot connection, its configuration and a lock object.
 */
public class RobotConnectionHandlerImpl implements RobotConnectionHandler {

    public final Object lock = new Object();

    public AbstractQueueRobotConnection connection;

    public Configuration configuration;

}
