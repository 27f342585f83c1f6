/*
 * Singleton object with no members.
 */
package com.zensavo.moduser.api.user

object UserUrlConstant
