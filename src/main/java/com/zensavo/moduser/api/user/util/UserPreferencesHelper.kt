/*
 * Declares an empty singleton object with no members or state.
 */
package com.zensavo.moduser.api.user.util

object UserPreferencesHelper
