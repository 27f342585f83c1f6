package cc.branerex.robartsdk2.datatypes;

/**
 * All Requests which expects Data from the Robot can extend from this base in order to get the Data.<br>
 * To get the response object the calling Java class can override the
 * {@link RequestCallbackWithResult#onSuccess(Object)} method.
 */
public interface RequestCallbackWithResult<T> extends RequestCallbackBase {

  /**
   * Receives the parsed response object of type T when the request succeeds.
   */
  void onSuccess(T response);
}
