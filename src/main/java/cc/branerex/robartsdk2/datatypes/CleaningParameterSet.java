package cc.branerex.robartsdk2.datatypes;

import java.util.Locale;
import java.util.Objects;

/**
 * Defines the type of cleaning parameter.<br>
 */
public enum CleaningParameterSet {

  /**
   * The numeric codes are positional and are matched exactly by getCleaningParam(int); renumbering
   * changes how stored or received codes are read.
   */
  DEFAULT(0),
  NORMAL(1),
  SILENT(2),
  INTENSIVE(3),
  SUPER_SILENT(4),
  /**
   * Code 5 is a real value here, so an input of 5 and any unmatched input both yield
   * UNKNOWN_BY_SDK.
   */
  UNKNOWN_BY_SDK(5),
  NONE(6);

  private final int cleaningParam;

  /**
   * @param param param to get the cleaning instance for
   * @return {@link CleaningParameterSet} related to the given {@code param } or {@link #UNKNOWN_BY_SDK} if {@code param}
   * is not a valid cleaning param.
   */
  public static CleaningParameterSet getCleaningParam(int param) {
    for (CleaningParameterSet cleaningParameterSet : values()) {
      if (param == cleaningParameterSet.getCleaningParam()) {
        return cleaningParameterSet;
      }
    }
    return UNKNOWN_BY_SDK;
  }

  /**
   * @param param param to get the cleaning instance for
   * @return {@link CleaningParameterSet} related to the given {@code param } or {@link #UNKNOWN_BY_SDK} if {@code param}
   * is not a valid cleaning param.
   */
  public static CleaningParameterSet getCleaningParam(String param) {
    for (CleaningParameterSet cleaningParameterSet : values()) {
      if (Objects.equals(param, cleaningParameterSet.toString().toLowerCase(Locale.ENGLISH))) {
        return cleaningParameterSet;
      }
    }
    return UNKNOWN_BY_SDK;
  }

  /**
   * @return the cleaning parameter
   */
  public int getCleaningParam() {
    return cleaningParam;
  }

  CleaningParameterSet(int cleaningParam) {
    this.cleaningParam = cleaningParam;
  }

}
