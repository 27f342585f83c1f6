/*
 * Adds nothing to BaseEnableDisableCommand and is marked deprecated.
 */
package cc.branerex.robartsdk2.commands.schedule;

@Deprecated
public class EnableScheduledTaskRobotCommand extends BaseEnableDisableCommand {

}
