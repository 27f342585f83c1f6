package cc.branerex.robartsdk2.datatypes

/**
 * One entry of the robot's command list, handed to a CommandInfoDataListener.
 */
class CommandInfo
