package cc.branerex.robartsdk2.configuration;

/**
 * Connection strategies the SDK can use.
 */
public enum Strategy {
  /**
   * Each constant names one connection strategy that the SDK configuration can select.
   */
  HTTP,

  HTTPS,

  SSL

}
