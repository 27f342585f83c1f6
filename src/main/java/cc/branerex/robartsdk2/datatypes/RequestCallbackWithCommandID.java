package cc.branerex.robartsdk2.datatypes;

/**
 * When a command was sent to the Robot a CommandID will be generated.<br>
 * This ID can be used to track the command.
 */
public interface RequestCallbackWithCommandID extends RequestCallbackBase {

  /**
   * This Method will get the CommandID into the requester.
   *
   * @param commandId - {@link CommandId} of the command sent to the Robot.
   */
  void onCommandIdReceived(CommandId commandId);

}
