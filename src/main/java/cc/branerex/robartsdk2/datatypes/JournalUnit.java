/*
 * Each constant holds a service unit name string, which getService returns.
 */
package cc.branerex.robartsdk2.datatypes;

public enum JournalUnit {
  BSP_DEBUG_LOGGER("bsp-debug-logger.service"),
  PBMUD("pbmud.service"),
  AICU_FW("aicu_fw.service"),
  BSP_BUSDRIVER("bsp-busdriver.service"),
  AICU_CAMLAS("aicu_camlas.service"),
  BSP_TIMESYNC("bsp-timesync.service");

  private String service;

  /**
   * For example PBMUD stores "pbmud.service".
   */
  JournalUnit(String service) {
    this.service = service;
  }

  public String getService() {
    return service;
  }
}
