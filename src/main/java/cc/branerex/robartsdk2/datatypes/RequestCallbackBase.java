package cc.branerex.robartsdk2.datatypes;

/**
 * This Base Interface can be implemented in case no further callback has been defined before
 */
public interface RequestCallbackBase {

  /**
   * Will be called, when something fails.
   *
   * @param e The Exception which was thrown.
   */
  void onError(Exception e);

}
