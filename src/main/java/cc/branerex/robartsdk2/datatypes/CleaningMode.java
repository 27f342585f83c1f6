package cc.branerex.robartsdk2.datatypes;

public enum CleaningMode {

  /**
   * Zero is both the unknown code and the fallback for any unmatched number.
   */
  UNKNOWN_BY_SDK(0),

  CLEANING_MODE_START_OR_CONTINUE(1),

  // explicitly issues a 'clean all' command
  CLEANING_MODE_CLEAN_ALL(2),

  // explicitly issues a 'clean map' command
  CLEANING_MODE_CLEAN_MAP(3),

  // explicitly issues a 'clean spot' command
  CLEANING_MODE_CLEAN_SPOT(4);

  private final int mode;

  /**
   * @return the cleaning mode
   */
  public int getMode() {
    return mode;
  }

  /**
   * @return the mode given by modeValue
   */
  public static CleaningMode getMode(int modeValue) {
    for (CleaningMode mode : values()) {
      if (modeValue == mode.getMode()) {
        return mode;
      }
    }
    return UNKNOWN_BY_SDK;
  }

  CleaningMode(int mode) {
    this.mode = mode;
  }
}
