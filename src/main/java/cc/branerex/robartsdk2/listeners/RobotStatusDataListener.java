package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.RobotStatus;

/**
 * Get the robot status
 */
public interface RobotStatusDataListener extends DataListener<RobotStatus> {
}
