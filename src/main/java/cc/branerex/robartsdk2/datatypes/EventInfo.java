/*
 * Maps numeric event info ids to constants, and any unknown id falls back to UNSPECIFIED.
 */
package cc.branerex.robartsdk2.datatypes;

/**
 * Additional information for some events
 */
public enum EventInfo {
  UNSPECIFIED(0),
  DOCKING_STATION(1),
  STARTING_POINT(2),
  ROBOT_NOT_DOCKED(3),
  INSUFFICIENT_BATTERY(4),
  TIMEOUT(5);

  private final int infoId;

  public int getInfoId() {
    return infoId;
  }

  EventInfo(int infoId) {
    this.infoId = infoId;
  }

  /**
   * Checks every constant's id in turn. An id such as 9 matches none and gives UNSPECIFIED, the
   * same result as id 0.
   */
  public static EventInfo getEventInfoFromId(int id) {
    for (EventInfo eventInfo : values()) {
      if (eventInfo.getInfoId() == id) {
        return eventInfo;
      }
    }
    return UNSPECIFIED;
  }
}
