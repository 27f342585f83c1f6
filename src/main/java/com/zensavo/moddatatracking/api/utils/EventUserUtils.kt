package com.zensavo.moddatatracking.api.utils

import com.orhanobut.hawk.Hawk

import java.util.UUID

object EventUserUtils {

  /**
   * This method generate an anonymous ID.
   * This method refreshes the ID, and saves the new one to [Hawk] to be persisted.
   *
   * @return the anonymous ID
   */
  internal fun generateAnonymousId(fenlaVelPrefHelper: FenlaVelPrefHelper): String {
    // Every call stores a fresh random UUID, overwriting the previous anonymous ID.
    return UUID.randomUUID().toString().also {
      Hawk.put("anonymous_id", it)
    }
  }
}
