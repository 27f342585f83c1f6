package com.norvavo.android;

/**
 * A single action that SDK entry points run through execute.
 */
public interface SdkApi {

  /** Placeholder {@link SdkApi} instance. */
  SdkApi NOOP = new SdkApi() {
    @Override public final void execute() {
      throw null;
    }
  };

  /** Executes the {@link SdkApi} implementation. */
  void execute();

}
