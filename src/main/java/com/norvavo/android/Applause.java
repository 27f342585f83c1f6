package com.norvavo.android;

import com.norvavo.android.executors.SdkExecutor;

/** SDK entry class. */
public class Applause {

  /** Shared SDK executor. */
  public static final SdkExecutor executor = SdkExecutor.forwarder;
}
