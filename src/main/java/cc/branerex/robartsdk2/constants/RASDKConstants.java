package cc.branerex.robartsdk2.constants;

/**
 * Holds constants only; the class is final so it cannot be extended.
 */
public final class RASDKConstants {

  /**
   * The Prefixes every Name of a Branerex Robot starts with
   */
  public static final String branerexNamePrefixes[] = {"branerex-"};

}
