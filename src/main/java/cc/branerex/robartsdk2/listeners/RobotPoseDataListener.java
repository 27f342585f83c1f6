package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.DockingPose;

/**
 * Listener for receiving data of the current robot dock pose.
 */
public interface RobotPoseDataListener extends DataListener<DockingPose> {
}
