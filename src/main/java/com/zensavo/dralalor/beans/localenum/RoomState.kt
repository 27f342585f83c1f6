/*
 * Lists the states a room or zone can take, each paired with a string that is its constant name in
 * lower case.
 */
package com.zensavo.dralalor.beans.localenum

enum class RoomState(val value: String) {
  CLEAN("clean"),
  FORBIDDEN("forbidden"),
  INACTIVE("inactive"),
  NO_GO_ZONE("no_go_zone"),
  NO_MOP_ZONE("no_mop_zone"),
  CLEANING_ZONE("cleaning_zone"),
  TEMPORARY_ZONE("temporary_zone"),
  SUGGESTED_NO_GO_ZONE("suggested_no_go_zone"),
  DECLINED_NO_GO_ZONE("declined_no_go_zone"),
}
