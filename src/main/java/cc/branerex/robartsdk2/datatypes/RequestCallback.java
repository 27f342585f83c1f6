package cc.branerex.robartsdk2.datatypes;

/**
 * Callbacks which do not return a result from request should implement this interface.<br>
 */
public interface RequestCallback extends RequestCallbackBase {

  /**
   * Will be called, when the request was successful sent
   */
  void onCompleted();

}
