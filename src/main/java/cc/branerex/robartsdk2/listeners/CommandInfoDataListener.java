package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.CommandInfo;

import java.util.List;

/**
 * Get the list of CommandInfo
 */
public interface CommandInfoDataListener extends DataListener<List<CommandInfo>> {
}
