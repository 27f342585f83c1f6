/*
 * Declares an empty object, with no members to call.
 */
package com.zensavo.modapplianceselection.ui.utils

object DevicesUtils
